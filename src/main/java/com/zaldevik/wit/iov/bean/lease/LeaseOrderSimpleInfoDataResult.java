/*
 * Holds a previously submitted lease order: the chosen product, pickup and return places, ordering
 * store, customer details, photos and times. Fields are public with getters and no setters, so
 * values come from direct assignment or from a deserializer writing the fields.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * A lease order as it was submitted, loaded to fill the form again for a resubmission. The photo
 * fields are JSON arrays of PhotoUploadBean in text form.
 */
public class LeaseOrderSimpleInfoDataResult implements Serializable {

    public LeaseStoreProductItemBean carmodeldetail;
    public String pickuplocation;
    public String returnlocation;
    public String orderingstore;
    public String idcardphoto;
    public String driverlicensephoto;
    public String contactinfo;
    public String customername;
    public String idnumber;
    /**
     * Both times are primitive longs. A value missing from the source stays 0 rather than null, so
     * 0 cannot be told apart from an explicit zero.
     */
    public long pickuptime;
    public long returntime;

    public LeaseStoreProductItemBean getCarmodeldetail() {
        return carmodeldetail;
    }

    public String getPickuplocation() {
        return pickuplocation;
    }

    public String getReturnlocation() {
        return returnlocation;
    }

    public String getOrderingstore() {
        return orderingstore;
    }

    public String getIdcardphoto() {
        return idcardphoto;
    }

    public String getDriverlicensephoto() {
        return driverlicensephoto;
    }

    public String getContactinfo() {
        return contactinfo;
    }

    public String getCustomername() {
        return customername;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public long getPickuptime() {
        return pickuptime;
    }

    public long getReturntime() {
        return returntime;
    }
}
