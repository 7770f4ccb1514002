/*
 * Holds the fields read from one vehicle invoice: buyer and seller details, tax data, amounts,
 * certificate numbers and the vehicle's identifiers. Every field is a String, including amounts,
 * rates, dates and capacities, so the bean does no parsing or checking and keeps each value as the
 * text it was given. Each field has a plain getter and setter whose name follows the field name,
 * underscores included, such as getBuyer_id.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MvsInvoiceResult implements Serializable {

    /**
     * brand_model is a single String; nothing here splits the brand from the model.
     */
    private String brand_model;
    /**
     * Buyer fields are set independently, and each stays null until set; nothing here requires an
     * id or an organisation number to be present.
     */
    private String buyer_id;
    private String buyer_name;
    private String buyer_organization_number;
    /**
     * code and number are kept apart from machine_printed_code and machine_printed_number below.
     * This class never compares the two pairs, so any check that they match belongs to the caller.
     */
    private String code;
    private String engine_number;
    private String fiscal_code;
    /**
     * imgUrl is the only camelCase field, so its accessors are getImgUrl and setImgUrl rather than
     * the underscore style of the rest.
     */
    private String imgUrl;
    private String import_certificate;
    private String inspection_number;
    /**
     * issue_date is text, not a date type; turning it into a date and handling an empty or
     * malformed value is up to the caller.
     */
    private String issue_date;
    private String machine_number;
    private String machine_printed_code;
    private String machine_printed_number;
    private String manufacturing_location;
    private String number;
    private String quality_certificate;
    /**
     * seating_capacity is a String as well, so a count has to be parsed before any arithmetic.
     */
    private String seating_capacity;
    /**
     * Seller fields mirror the buyer ones but add account, address, bank and phone; each is stored
     * as given.
     */
    private String seller_account;
    private String seller_address;
    private String seller_bank;
    private String seller_id;
    private String seller_name;
    private String seller_phone;
    /**
     * tax, tax_rate and tax_exclusive_price are separate Strings, and nothing here checks that the
     * tax matches price times rate. For example, a price of 100 with a rate of 13 and a tax of 50
     * would be stored as is.
     */
    private String tax;
    /**
     * tax_authority and tax_authority_code are kept side by side with no link between them.
     */
    private String tax_authority;
    private String tax_authority_code;
    private String tax_exclusive_price;
    private String tax_rate;
    /**
     * tonnage is text, like the other quantities.
     */
    private String tonnage;
    /**
     * total and total_chinese hold two forms of the amount. Neither is derived from the other, so
     * a setter call on one leaves the other unchanged and the two can disagree.
     */
    private String total;
    private String total_chinese;
    /**
     * vehicle_identification_number is stored as given; nothing here checks its length or
     * characters.
     */
    private String vehicle_identification_number;
    /**
     * vehicle_type closes the list; like every field, it reads null until its setter runs.
     */
    private String vehicle_type;

    public String getBrand_model() {
        return brand_model;
    }

    public void setBrand_model(String brand_model) {
        this.brand_model = brand_model;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_organization_number() {
        return buyer_organization_number;
    }

    public void setBuyer_organization_number(String buyer_organization_number) {
        this.buyer_organization_number = buyer_organization_number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getFiscal_code() {
        return fiscal_code;
    }

    public void setFiscal_code(String fiscal_code) {
        this.fiscal_code = fiscal_code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImport_certificate() {
        return import_certificate;
    }

    public void setImport_certificate(String import_certificate) {
        this.import_certificate = import_certificate;
    }

    public String getInspection_number() {
        return inspection_number;
    }

    public void setInspection_number(String inspection_number) {
        this.inspection_number = inspection_number;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getMachine_number() {
        return machine_number;
    }

    public void setMachine_number(String machine_number) {
        this.machine_number = machine_number;
    }

    public String getMachine_printed_code() {
        return machine_printed_code;
    }

    public void setMachine_printed_code(String machine_printed_code) {
        this.machine_printed_code = machine_printed_code;
    }

    public String getMachine_printed_number() {
        return machine_printed_number;
    }

    public void setMachine_printed_number(String machine_printed_number) {
        this.machine_printed_number = machine_printed_number;
    }

    public String getManufacturing_location() {
        return manufacturing_location;
    }

    public void setManufacturing_location(String manufacturing_location) {
        this.manufacturing_location = manufacturing_location;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQuality_certificate() {
        return quality_certificate;
    }

    public void setQuality_certificate(String quality_certificate) {
        this.quality_certificate = quality_certificate;
    }

    public String getSeating_capacity() {
        return seating_capacity;
    }

    public void setSeating_capacity(String seating_capacity) {
        this.seating_capacity = seating_capacity;
    }

    public String getSeller_account() {
        return seller_account;
    }

    public void setSeller_account(String seller_account) {
        this.seller_account = seller_account;
    }

    public String getSeller_address() {
        return seller_address;
    }

    public void setSeller_address(String seller_address) {
        this.seller_address = seller_address;
    }

    public String getSeller_bank() {
        return seller_bank;
    }

    public void setSeller_bank(String seller_bank) {
        this.seller_bank = seller_bank;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_phone() {
        return seller_phone;
    }

    public void setSeller_phone(String seller_phone) {
        this.seller_phone = seller_phone;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTax_authority() {
        return tax_authority;
    }

    public void setTax_authority(String tax_authority) {
        this.tax_authority = tax_authority;
    }

    public String getTax_authority_code() {
        return tax_authority_code;
    }

    public void setTax_authority_code(String tax_authority_code) {
        this.tax_authority_code = tax_authority_code;
    }

    public String getTax_exclusive_price() {
        return tax_exclusive_price;
    }

    public void setTax_exclusive_price(String tax_exclusive_price) {
        this.tax_exclusive_price = tax_exclusive_price;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(String tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_chinese() {
        return total_chinese;
    }

    public void setTotal_chinese(String total_chinese) {
        this.total_chinese = total_chinese;
    }

    public String getVehicle_identification_number() {
        return vehicle_identification_number;
    }

    public void setVehicle_identification_number(String vehicle_identification_number) {
        this.vehicle_identification_number = vehicle_identification_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
}
