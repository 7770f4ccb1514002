/*
 * Gathers the inputs of one new lease order into one Serializable object: customer details, store
 * and product values, price and coupon, pickup and return places and times, a nested
 * LeaseStoreProductItemBean and two lists of PhotoUploadBean. Each field is public and has a
 * getter and setter that store or return it as given, without checks, so any field may be null and
 * the two times may be in any order.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseNewOrderRequest implements Serializable {

    /**
     * The setter keeps the nested object by reference, so this request and whoever else holds that
     * object see the same state until one of them replaces it.
     */
    public LeaseStoreProductItemBean carmodeldetail;
    public String contactinfo;
    /**
     * coupon is a primitive int, so a request that never sets it carries 0, which looks the same
     * as an explicit 0.
     */
    public int coupon;
    public String customername;
    /**
     * The setters for both photo lists assign the caller's List reference instead of a copy, so
     * later additions or removals on that list show up in this request.
     */
    public List<PhotoUploadBean> driverlicensephoto;
    public List<PhotoUploadBean> idcardphoto;
    public String idnumber;
    public String orderedproduct;
    public String orderid;
    public String orderingstore;
    public String pickuplocation;
    /**
     * pickuptime and returntime are longs that read 0 when never set and are stored exactly as
     * passed.
     */
    public long pickuptime;
    public String priceid;
    public String returnlocation;
    public long returntime;

    public LeaseStoreProductItemBean getCarmodeldetail () {
        return carmodeldetail;
    }

    public String getContactinfo () {
        return contactinfo;
    }

    public int getCoupon () {
        return coupon;
    }

    public String getCustomername () {
        return customername;
    }

    public List<PhotoUploadBean> getDriverlicensephoto () {
        return driverlicensephoto;
    }

    public List<PhotoUploadBean> getIdcardphoto () {
        return idcardphoto;
    }

    public String getIdnumber () {
        return idnumber;
    }

    public String getOrderedproduct () {
        return orderedproduct;
    }

    public String getOrderid () {
        return orderid;
    }

    public String getOrderingstore () {
        return orderingstore;
    }

    public String getPickuplocation () {
        return pickuplocation;
    }

    public long getPickuptime () {
        return pickuptime;
    }

    public String getPriceid () {
        return priceid;
    }

    public String getReturnlocation () {
        return returnlocation;
    }

    public long getReturntime () {
        return returntime;
    }

    public void setCarmodeldetail (LeaseStoreProductItemBean carmodeldetail) {
        this.carmodeldetail = carmodeldetail;
    }

    public void setContactinfo (String contactinfo) {
        this.contactinfo = contactinfo;
    }

    public void setCoupon (int coupon) {
        this.coupon = coupon;
    }

    public void setCustomername (String customername) {
        this.customername = customername;
    }

    public void setDriverlicensephoto (List<PhotoUploadBean> driverlicensephoto) {
        this.driverlicensephoto = driverlicensephoto;
    }

    public void setIdcardphoto (List<PhotoUploadBean> idcardphoto) {
        this.idcardphoto = idcardphoto;
    }

    public void setIdnumber (String idnumber) {
        this.idnumber = idnumber;
    }

    public void setOrderedproduct (String orderedproduct) {
        this.orderedproduct = orderedproduct;
    }

    public void setOrderid (String orderid) {
        this.orderid = orderid;
    }

    public void setOrderingstore (String orderingstore) {
        this.orderingstore = orderingstore;
    }

    public void setPickuplocation (String pickuplocation) {
        this.pickuplocation = pickuplocation;
    }

    public void setPickuptime (long pickuptime) {
        this.pickuptime = pickuptime;
    }

    public void setPriceid (String priceid) {
        this.priceid = priceid;
    }

    public void setReturnlocation (String returnlocation) {
        this.returnlocation = returnlocation;
    }

    public void setReturntime (long returntime) {
        this.returntime = returntime;
    }
}
