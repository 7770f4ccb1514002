/*
 * Carries thirteen customer String fields with plain getters and setters that store and return
 * values unchanged, so null and empty strings pass through. Each field name and type also appears
 * in LeaseCustomerInfoBean, which adds eight more, including the int enabledmark and creatortime;
 * a name-based copy from that class covers every field here, while a copy the other way leaves
 * those eight at null or 0.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serial form changes with any field edit.
 */
public class LeaseOrderCustomerBean implements Serializable {

    public String companyname;
    public String contactinfo;
    public String customeraddress;
    public String customername;
    public String customerstatus;
    public String customertype;
    /**
     * driverlicensephoto and idcardphoto are single Strings here, whereas LeaseNewOrderRequest
     * carries lists of PhotoUploadBean under those names, so filling this bean from a request
     * needs an explicit conversion.
     */
    public String driverlicensephoto;
    public String emergencycontactname;
    public String emergencycontactphone;
    /**
     * Since the field starts with get, its accessors are getGetchannel and setGetchannel, and
     * introspection reports the property as getchannel.
     */
    public String getchannel;
    /**
     * id is a String with no format or uniqueness enforced here, and since equals is not
     * overridden, two instances with equal ids are still unequal objects.
     */
    public String id;
    public String idcardphoto;
    public String idnumber;

    public String getCompanyname () {
        return companyname;
    }

    public String getContactinfo () {
        return contactinfo;
    }

    public String getCustomeraddress () {
        return customeraddress;
    }

    public String getCustomername () {
        return customername;
    }

    public String getCustomerstatus () {
        return customerstatus;
    }

    public String getCustomertype () {
        return customertype;
    }

    public String getDriverlicensephoto () {
        return driverlicensephoto;
    }

    public String getEmergencycontactname () {
        return emergencycontactname;
    }

    public String getEmergencycontactphone () {
        return emergencycontactphone;
    }

    public String getGetchannel () {
        return getchannel;
    }

    public String getId () {
        return id;
    }

    public String getIdcardphoto () {
        return idcardphoto;
    }

    public String getIdnumber () {
        return idnumber;
    }

    public void setCompanyname (String companyname) {
        this.companyname = companyname;
    }

    public void setContactinfo (String contactinfo) {
        this.contactinfo = contactinfo;
    }

    public void setCustomeraddress (String customeraddress) {
        this.customeraddress = customeraddress;
    }

    public void setCustomername (String customername) {
        this.customername = customername;
    }

    public void setCustomerstatus (String customerstatus) {
        this.customerstatus = customerstatus;
    }

    public void setCustomertype (String customertype) {
        this.customertype = customertype;
    }

    public void setDriverlicensephoto (String driverlicensephoto) {
        this.driverlicensephoto = driverlicensephoto;
    }

    public void setEmergencycontactname (String emergencycontactname) {
        this.emergencycontactname = emergencycontactname;
    }

    public void setEmergencycontactphone (String emergencycontactphone) {
        this.emergencycontactphone = emergencycontactphone;
    }

    public void setGetchannel (String getchannel) {
        this.getchannel = getchannel;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setIdcardphoto (String idcardphoto) {
        this.idcardphoto = idcardphoto;
    }

    public void setIdnumber (String idnumber) {
        this.idnumber = idnumber;
    }
}
