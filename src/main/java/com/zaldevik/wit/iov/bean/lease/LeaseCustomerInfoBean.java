/*
 * Carries one customer record as twenty-one public fields with matching getters and setters, used
 * as a plain container where values go in through setters or direct field writes and come out
 * unchanged, with no validation, defaults or derived values. Every field is a String except
 * enabledmark, an int that reads 0 until set. LeaseCustomerResult wraps one instance, and
 * LeaseOrderCustomerBean repeats thirteen of these field names with the same String types, so a
 * name-based copy between the two needs no type conversion.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * Serializable is implemented without a serialVersionUID, so Java serialization computes the
 * version from the class shape, and adding, removing or retyping a field makes instances
 * serialized before the change fail to deserialize.
 */
public class LeaseCustomerInfoBean implements Serializable {

    public String associatedordernow;
    public String belongingorganization;
    public String companyname;
    public String contactinfo;
    /**
     * creatortime is a String here, while LeaseOrderContractBean stores a field of the same name
     * as a long, so a value cannot move between the two without conversion.
     */
    public String creatortime;
    public String customeraddress;
    public String customeridentity;
    public String customername;
    public String customerstatus;
    public String customertype;
    /**
     * driverlicensephoto and idcardphoto each hold a single String, whereas LeaseNewOrderRequest
     * carries the same names as lists of PhotoUploadBean, so moving data between those classes
     * needs an explicit conversion.
     */
    public String driverlicensephoto;
    public String emergencycontactname;
    public String emergencycontactphone;
    /**
     * enabledmark is an int, not the boolean used under the same name in LeaseOrderContractBean,
     * and an instance built without setting it reports 0.
     */
    public int enabledmark;
    public String flowId;
    /**
     * Because the field name begins with get, its accessors are getGetchannel and setGetchannel
     * and its JavaBeans property is getchannel, so renaming the field means renaming both
     * accessors to keep the pairing.
     */
    public String getchannel;
    public String id;
    public String idcardphoto;
    public String idnumber;
    public String notes;
    public String outid;

    public String getAssociatedordernow () {
        return associatedordernow;
    }

    public String getBelongingorganization () {
        return belongingorganization;
    }

    public String getCompanyname () {
        return companyname;
    }

    public String getContactinfo () {
        return contactinfo;
    }

    public String getCreatortime () {
        return creatortime;
    }

    public String getCustomeraddress () {
        return customeraddress;
    }

    public String getCustomeridentity () {
        return customeridentity;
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

    /**
     * Returns the primitive directly, so an unset value cannot be told apart from an explicit 0.
     */
    public int getEnabledmark () {
        return enabledmark;
    }

    public String getFlowId () {
        return flowId;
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

    public String getNotes () {
        return notes;
    }

    public String getOutid () {
        return outid;
    }

    public void setAssociatedordernow (String associatedordernow) {
        this.associatedordernow = associatedordernow;
    }

    public void setBelongingorganization (String belongingorganization) {
        this.belongingorganization = belongingorganization;
    }

    public void setCompanyname (String companyname) {
        this.companyname = companyname;
    }

    public void setContactinfo (String contactinfo) {
        this.contactinfo = contactinfo;
    }

    public void setCreatortime (String creatortime) {
        this.creatortime = creatortime;
    }

    public void setCustomeraddress (String customeraddress) {
        this.customeraddress = customeraddress;
    }

    public void setCustomeridentity (String customeridentity) {
        this.customeridentity = customeridentity;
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

    public void setEnabledmark (int enabledmark) {
        this.enabledmark = enabledmark;
    }

    public void setFlowId (String flowId) {
        this.flowId = flowId;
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

    public void setNotes (String notes) {
        this.notes = notes;
    }

    public void setOutid (String outid) {
        this.outid = outid;
    }
}
