/*
 * Describes one lease order as twenty-five public fields read and written through matching getters
 * and setters, none of which converts or checks its value. Amounts, prices, counts and the rental
 * period are all Strings, so arithmetic or comparison on them needs parsing by the caller, and a
 * malformed or null value surfaces only at that point. ordertime is the sole numeric field and
 * reads 0 when unset.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * As with the other lease beans, the serial version is computed from the class shape, so any field
 * change stops earlier serialized orders from being read back.
 */
public class LeaseOrderBean implements Serializable {

    /**
     * actualamount and actualunitprice are text, and String comparison puts "100" before "99"
     * because '1' sorts before '9', so sorting or totalling them must parse first.
     */
    public String actualamount;
    public String actualunitprice;
    public String carmodelnumber;
    public String contactinfo;
    /**
     * customer and customername are separate fields, and setting one leaves the other as it was;
     * nothing here keeps them consistent.
     */
    public String customer;
    public String customername;
    public String depositamount;
    public String id;
    public String lastoperationperson;
    /**
     * lastoperationtime is a String while ordertime is a long, so the two times use different
     * representations and cannot be compared without conversion.
     */
    public String lastoperationtime;
    public String orderedproduct;
    public String orderingstore;
    /**
     * orderingstore and orderingstorename are set independently, so one may hold a value while the
     * other is null.
     */
    public String orderingstorename;
    public String ordername;
    public String ordernumber;
    /**
     * orderstatus is free text, and no set of allowed values is enforced in this class.
     */
    public String orderstatus;
    public long ordertime;
    public String price;
    /**
     * priceid and orderedproduct share names and the String type with fields of
     * LeaseNewOrderRequest, so values copy across by name without conversion.
     */
    public String priceid;
    public String pricingmethod;
    public String productname;
    public String rentalperiod;
    /**
     * vehiclecount is a String; used as a number it must be parsed, for example
     * Integer.parseInt("2") gives 2, while empty or non-numeric text throws NumberFormatException.
     */
    public String vehiclecount;
    public String vehiclemaindiagram;
    public String vin;

    public String getActualamount () {
        return actualamount;
    }

    public String getActualunitprice () {
        return actualunitprice;
    }

    public String getCarmodelnumber () {
        return carmodelnumber;
    }

    public String getContactinfo () {
        return contactinfo;
    }

    public String getCustomer () {
        return customer;
    }

    public String getCustomername () {
        return customername;
    }

    public String getDepositamount () {
        return depositamount;
    }

    public String getId () {
        return id;
    }

    public String getLastoperationperson () {
        return lastoperationperson;
    }

    public String getLastoperationtime () {
        return lastoperationtime;
    }

    public String getOrderedproduct () {
        return orderedproduct;
    }

    public String getOrderingstore () {
        return orderingstore;
    }

    public String getOrderingstorename () {
        return orderingstorename;
    }

    public String getOrdername () {
        return ordername;
    }

    public String getOrdernumber () {
        return ordernumber;
    }

    public String getOrderstatus () {
        return orderstatus;
    }

    /**
     * Returns the primitive directly, so an order whose time was never set reports 0 rather than
     * null.
     */
    public long getOrdertime () {
        return ordertime;
    }

    public String getPrice () {
        return price;
    }

    public String getPriceid () {
        return priceid;
    }

    public String getPricingmethod () {
        return pricingmethod;
    }

    public String getProductname () {
        return productname;
    }

    public String getRentalperiod () {
        return rentalperiod;
    }

    public String getVehiclecount () {
        return vehiclecount;
    }

    public String getVehiclemaindiagram () {
        return vehiclemaindiagram;
    }

    public String getVin () {
        return vin;
    }

    public void setActualamount (String actualamount) {
        this.actualamount = actualamount;
    }

    public void setActualunitprice (String actualunitprice) {
        this.actualunitprice = actualunitprice;
    }

    public void setCarmodelnumber (String carmodelnumber) {
        this.carmodelnumber = carmodelnumber;
    }

    public void setContactinfo (String contactinfo) {
        this.contactinfo = contactinfo;
    }

    public void setCustomer (String customer) {
        this.customer = customer;
    }

    public void setCustomername (String customername) {
        this.customername = customername;
    }

    public void setDepositamount (String depositamount) {
        this.depositamount = depositamount;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setLastoperationperson (String lastoperationperson) {
        this.lastoperationperson = lastoperationperson;
    }

    public void setLastoperationtime (String lastoperationtime) {
        this.lastoperationtime = lastoperationtime;
    }

    public void setOrderedproduct (String orderedproduct) {
        this.orderedproduct = orderedproduct;
    }

    public void setOrderingstore (String orderingstore) {
        this.orderingstore = orderingstore;
    }

    public void setOrderingstorename (String orderingstorename) {
        this.orderingstorename = orderingstorename;
    }

    public void setOrdername (String ordername) {
        this.ordername = ordername;
    }

    public void setOrdernumber (String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setOrderstatus (String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public void setOrdertime (long ordertime) {
        this.ordertime = ordertime;
    }

    public void setPrice (String price) {
        this.price = price;
    }

    public void setPriceid (String priceid) {
        this.priceid = priceid;
    }

    public void setPricingmethod (String pricingmethod) {
        this.pricingmethod = pricingmethod;
    }

    public void setProductname (String productname) {
        this.productname = productname;
    }

    public void setRentalperiod (String rentalperiod) {
        this.rentalperiod = rentalperiod;
    }

    public void setVehiclecount (String vehiclecount) {
        this.vehiclecount = vehiclecount;
    }

    public void setVehiclemaindiagram (String vehiclemaindiagram) {
        this.vehiclemaindiagram = vehiclemaindiagram;
    }

    public void setVin (String vin) {
        this.vin = vin;
    }
}
