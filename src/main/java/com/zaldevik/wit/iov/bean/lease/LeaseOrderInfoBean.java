/*
 * Holds the details of one lease order as a mutable, serializable data holder. The fields cover
 * the customer, the stores, planned and actual pickup and return times, amounts, statuses and
 * settlement. Every field is public and also has a getter and setter that read or write it
 * directly, with no checks or conversion, so both routes act on the same state. No call order is
 * needed. An instance is reached from LeaseOrderQueryInfoDataResult through its order field.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field below. Because the fields are public, code
 * can bypass the setters, so nothing here can enforce a rule on any value.
 */
public class LeaseOrderInfoBean implements Serializable {
    /**
     * Kept as text rather than a number, so its format, such as decimal places or a currency sign,
     * is whatever the writer stored. Any arithmetic needs the caller to parse it first.
     */
    public String actualamount;

    /**
     * A long holding 0 until set, which is Java's default. A reader cannot tell an unset time from
     * a stored 0.
     */
    public long actualpickuptime;

    /**
     * Independent of returntime further down, whose label also names the actual return time. The
     * two are set separately, and nothing here keeps them equal.
     */
    public long actualreturntime;

    /**
     * Text, like price and actualamount. Comparing prices means parsing each string first.
     */
    public String actualunitprice;

    public String companyname;

    public String contactinfo;

    public String contractnumber;

    public String customer;

    public String customername;

    public String customertype;

    /**
     * Text, while refunddeposit is a float. Relating the deposit to the refund needs the caller to
     * parse this string; for example, the string "500.00" must become the number 500.0 before it
     * can be compared with the refund.
     */
    public String depositamount;//押金金额

    public String depositamountstatus;//押金状态

    /**
     * A new instance returns "-" here rather than null until the setter runs. Passing null to the
     * setter replaces the "-" with null.
     */
    public String discountapplied = "-";//优惠状态


    public String feebreakdown;//费用明细

    /**
     * A primitive int, so it reads 0 when never set and cannot be null.
     */
    public int giftdays;

    /**
     * Held as text even though it is a count. A numeric comparison needs parsing, and an empty or
     * non-numeric string is accepted as is.
     */
    public String hirecarcount;//租车次数

    public String id;

    public String orderingstore;//订车门店

    public String ordername;

    public String ordernumber;

    public String orderproduct;//订车产品

    public String orderstatus;//订单状态

    /**
     * Like every long time field in this class, it defaults to 0, and no unit or conversion is
     * applied here.
     */
    public long ordertime;//下单时间

    public String pickuplocation;//取车门店

    public String pickupmethod;//取车方式

    public String pickupstatus;//取车状态

    /**
     * The planned pickup time is also carried by rentalstarttime. Each field is set on its own, so
     * they can differ.
     */
    public long pickuptime;//计划取车时间

    public String price;

    public String pricingmethod;//计价方式

    /**
     * The only float amount in the class. It defaults to 0.0 and holds roughly seven significant
     * decimal digits, unlike the string amounts, which keep their text exactly.
     */
    public float refunddeposit;//退款押金金额

    public String refunddepositstatus;//退款押金状态

    /**
     * Paired with rentalstarttime. Nothing checks that the end is later than the start or that
     * either has been set.
     */
    public long rentalendtime;//预计还车时间

    /**
     * Text, not derived from rentalstarttime and rentalendtime, so it can disagree with the
     * difference between them.
     */
    public String rentalperiod;//租车周期

    public long rentalstarttime;//预计取车时间

    public String returnlocation;//还车门店

    public String returnmethod;//还车方式

    public String returnstatus;//还车状态

    public long returntime;//实际还车时间

    /**
     * Stays 0 until the setter runs, so 0 is what readers see for an order that has no settlement
     * time set.
     */
    public long settlementtime;//最终结算时间

    public String statusreason;//订单状态说明

    public String vin;

    /**
     * The getters return the stored field unchanged, with no defaults or copies. A string field
     * that was never set reads null, apart from discountapplied.
     */
    public String getActualamount(){
        return this.actualamount;
    }

    public long getActualpickuptime(){
        return this.actualpickuptime;
    }

    public long getActualreturntime(){
        return this.actualreturntime;
    }

    public String getActualunitprice(){
        return this.actualunitprice;
    }

    public String getCompanyname(){
        return this.companyname;
    }

    public String getContactinfo(){
        return this.contactinfo;
    }

    public String getContractnumber(){
        return this.contractnumber;
    }

    public String getCustomer(){
        return this.customer;
    }

    public String getCustomername(){
        return this.customername;
    }

    public String getCustomertype(){
        return this.customertype;
    }

    public String getDepositamount(){
        return this.depositamount;
    }

    public String getDepositamountstatus(){
        return this.depositamountstatus;
    }

    public String getDiscountapplied(){
        return this.discountapplied;
    }

    public String getFeebreakdown(){
        return this.feebreakdown;
    }

    /**
     * Returns 0 when giftdays was never set, the same as when 0 was set.
     */
    public int getGiftdays(){
        return this.giftdays;
    }

    public String getHirecarcount(){
        return this.hirecarcount;
    }

    public String getId(){
        return this.id;
    }

    public String getOrderingstore(){
        return this.orderingstore;
    }

    public String getOrdername(){
        return this.ordername;
    }

    public String getOrdernumber(){
        return this.ordernumber;
    }

    public String getOrderproduct(){
        return this.orderproduct;
    }

    public String getOrderstatus(){
        return this.orderstatus;
    }

    public long getOrdertime(){
        return this.ordertime;
    }

    public String getPickuplocation(){
        return this.pickuplocation;
    }

    public String getPickupmethod(){
        return this.pickupmethod;
    }

    public String getPickupstatus(){
        return this.pickupstatus;
    }

    public long getPickuptime(){
        return this.pickuptime;
    }

    public String getPrice(){
        return this.price;
    }

    public String getPricingmethod(){
        return this.pricingmethod;
    }

    /**
     * Returns the float as stored. Formatting it for display, for example 150.5 shown as "150.50",
     * is left to the caller.
     */
    public float getRefunddeposit(){
        return this.refunddeposit;
    }

    public String getRefunddepositstatus(){
        return this.refunddepositstatus;
    }

    public long getRentalendtime(){
        return this.rentalendtime;
    }

    public String getRentalperiod(){
        return this.rentalperiod;
    }

    public long getRentalstarttime(){
        return this.rentalstarttime;
    }

    public String getReturnlocation(){
        return this.returnlocation;
    }

    public String getReturnmethod(){
        return this.returnmethod;
    }

    public String getReturnstatus(){
        return this.returnstatus;
    }

    public long getReturntime(){
        return this.returntime;
    }

    public long getSettlementtime(){
        return this.settlementtime;
    }

    public String getStatusreason(){
        return this.statusreason;
    }

    public String getVin(){
        return this.vin;
    }

    /**
     * The setters assign the argument directly. Null, empty or malformed values are all accepted,
     * and the last call wins.
     */
    public void setActualamount(String actualamount){
        this.actualamount = actualamount;
    }

    public void setActualpickuptime(long actualpickuptime){
        this.actualpickuptime = actualpickuptime;
    }

    public void setActualreturntime(long actualreturntime){
        this.actualreturntime = actualreturntime;
    }

    public void setActualunitprice(String actualunitprice){
        this.actualunitprice = actualunitprice;
    }

    public void setCompanyname(String companyname){
        this.companyname = companyname;
    }

    public void setContactinfo(String contactinfo){
        this.contactinfo = contactinfo;
    }

    public void setContractnumber(String contractnumber){
        this.contractnumber = contractnumber;
    }

    public void setCustomer(String customer){
        this.customer = customer;
    }

    public void setCustomername(String customername){
        this.customername = customername;
    }

    public void setCustomertype(String customertype){
        this.customertype = customertype;
    }

    public void setDepositamount(String depositamount){
        this.depositamount = depositamount;
    }

    public void setDepositamountstatus(String depositamountstatus){
        this.depositamountstatus = depositamountstatus;
    }

    /**
     * Overwrites the "-" default, including with null.
     */
    public void setDiscountapplied(String discountapplied){
        this.discountapplied = discountapplied;
    }

    public void setFeebreakdown(String feebreakdown){
        this.feebreakdown = feebreakdown;
    }

    public void setGiftdays(int giftdays){
        this.giftdays = giftdays;
    }

    public void setHirecarcount(String hirecarcount){
        this.hirecarcount = hirecarcount;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setOrderingstore(String orderingstore){
        this.orderingstore = orderingstore;
    }

    public void setOrdername(String ordername){
        this.ordername = ordername;
    }

    public void setOrdernumber(String ordernumber){
        this.ordernumber = ordernumber;
    }

    public void setOrderproduct(String orderproduct){
        this.orderproduct = orderproduct;
    }

    public void setOrderstatus(String orderstatus){
        this.orderstatus = orderstatus;
    }

    public void setOrdertime(long ordertime){
        this.ordertime = ordertime;
    }

    public void setPickuplocation(String pickuplocation){
        this.pickuplocation = pickuplocation;
    }

    public void setPickupmethod(String pickupmethod){
        this.pickupmethod = pickupmethod;
    }

    public void setPickupstatus(String pickupstatus){
        this.pickupstatus = pickupstatus;
    }

    public void setPickuptime(long pickuptime){
        this.pickuptime = pickuptime;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public void setPricingmethod(String pricingmethod){
        this.pricingmethod = pricingmethod;
    }

    /**
     * Takes a float, so a caller holding a double must narrow it. Digits beyond float precision
     * are then lost.
     */
    public void setRefunddeposit(float refunddeposit){
        this.refunddeposit = refunddeposit;
    }

    public void setRefunddepositstatus(String refunddepositstatus){
        this.refunddepositstatus = refunddepositstatus;
    }

    public void setRentalendtime(long rentalendtime){
        this.rentalendtime = rentalendtime;
    }

    public void setRentalperiod(String rentalperiod){
        this.rentalperiod = rentalperiod;
    }

    public void setRentalstarttime(long rentalstarttime){
        this.rentalstarttime = rentalstarttime;
    }

    public void setReturnlocation(String returnlocation){
        this.returnlocation = returnlocation;
    }

    public void setReturnmethod(String returnmethod){
        this.returnmethod = returnmethod;
    }

    public void setReturnstatus(String returnstatus){
        this.returnstatus = returnstatus;
    }

    public void setReturntime(long returntime){
        this.returntime = returntime;
    }

    public void setSettlementtime(long settlementtime){
        this.settlementtime = settlementtime;
    }

    public void setStatusreason(String statusreason){
        this.statusreason = statusreason;
    }

    public void setVin(String vin){
        this.vin = vin;
    }

}
