/*
 * Result of reading a vehicle licence, with one String field for each item read: owner name and
 * address, plate number, VIN, engine number, model, vehicle type, use, dates, masses, size, load
 * and inspection notes. Field names use snake_case, unlike the camelCase of the sibling beans, and
 * their getters and setters keep the underscores, such as getEngine_no. Any mapping done by field
 * name therefore expects keys such as engine_no, and renaming a field changes the key it binds to.
 * The class parses or checks none of the values.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 行驶证解析结果
 */
public class VehicleLicenseResult implements Serializable {

    private String address;
    /**
     * Approved load and passenger count are held as text, so units or extra characters in the
     * source stay as they are.
     */
    private String approved_load;
    private String approved_passengers;
    private String code_number;
    /**
     * Dimension is a single string; nothing splits it into length, width and height.
     */
    private String dimension;
    private String engine_no;
    private String file_no;
    /**
     * Gross, traction and unladen mass are all strings; compare or add them only after parsing.
     */
    private String gross_mass;
    /**
     * Inspection record is free text with no structure imposed here.
     */
    private String inspection_record;
    /**
     * Issue and register dates stay as text in whatever format they arrive in; nothing here parses
     * them.
     */
    private String issue_date;
    private String issuing_authority;
    private String model;
    private String name;
    private String number;
    private String register_date;
    private String remarks;
    private String traction_mass;
    private String unladen_mass;
    private String use_character;
    private String vehicle_type;
    /**
     * Stored as read, with no length or character check applied.
     */
    private String vin;

    public String getAddress() {
        return address;
    }

    public String getApproved_load() {
        return approved_load;
    }

    public String getApproved_passengers() {
        return approved_passengers;
    }

    public String getCode_number() {
        return code_number;
    }

    public String getDimension() {
        return dimension;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public String getFile_no() {
        return file_no;
    }

    public String getGross_mass() {
        return gross_mass;
    }

    public String getInspection_record() {
        return inspection_record;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getIssuing_authority() {
        return issuing_authority;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getRegister_date() {
        return register_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTraction_mass() {
        return traction_mass;
    }

    public String getUnladen_mass() {
        return unladen_mass;
    }

    public String getUse_character() {
        return use_character;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApproved_load(String approved_load) {
        this.approved_load = approved_load;
    }

    public void setApproved_passengers(String approved_passengers) {
        this.approved_passengers = approved_passengers;
    }

    public void setCode_number(String code_number) {
        this.code_number = code_number;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    public void setGross_mass(String gross_mass) {
        this.gross_mass = gross_mass;
    }

    public void setInspection_record(String inspection_record) {
        this.inspection_record = inspection_record;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setIssuing_authority(String issuing_authority) {
        this.issuing_authority = issuing_authority;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTraction_mass(String traction_mass) {
        this.traction_mass = traction_mass;
    }

    public void setUnladen_mass(String unladen_mass) {
        this.unladen_mass = unladen_mass;
    }

    public void setUse_character(String use_character) {
        this.use_character = use_character;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
