/*
 * Holds the customer details attached to a rental order. It covers contact and identity fields for
 * a person, company fields such as business license, legal representative and taxpayer
 * certificate, and photo fields for identity and driving documents. customerType is a boxed
 * Integer stored alongside these fields, and nothing in this class uses it to decide which fields
 * apply. Every field is a String or Integer with a direct getter and setter.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class RentOrderCustomerBean  implements Serializable {
    /**
     * id
     */
    private String id;

    /**
     * rentalOrderId
     */
    private String rentalOrderId;

    /**
     * customerType
     */
    private Integer customerType;

    /**
     * customerName
     */
    private String customerName;

    /**
     * contactPhone
     */
    private String contactPhone;

    /**
     * idCardNumber
     */
    private String idCardNumber;

    /**
     * emergencyContact
     */
    private String emergencyContact;

    /**
     * emergencyPhone
     */
    private String emergencyPhone;

    /**
     * currentAddress
     */
    private String currentAddress;

    /**
     * relativeContact
     */
    private String relativeContact;

    /**
     * relativePhone
     */
    private String relativePhone;

    /**
     * businessLicense
     */
    private String businessLicense;

    /**
     * companyAddress
     */
    private String companyAddress;

    /**
     * legalRepresentative
     */
    private String legalRepresentative;

    /**
     * businessContact
     */
    private String businessContact;

    /**
     * companyEmergencyContact
     */
    private String companyEmergencyContact;

    /**
     * companyEmergencyPhone
     */
    private String companyEmergencyPhone;

    /**
     * taxpayerCertificate
     */
    private String taxpayerCertificate;

    /**
     * idCardFrontPhoto
     */
    private String idCardFrontPhoto;

    /**
     * idCardBackPhoto
     */
    private String idCardBackPhoto;

    /**
     * driverLicenseFrontPhoto
     */
    private String driverLicenseFrontPhoto;

    /**
     * driverLicenseBackPhoto
     */
    private String driverLicenseBackPhoto;

    /**
     * driverIdCardFrontPhoto
     */
    private String driverIdCardFrontPhoto;

    /**
     * driverIdCardBackPhoto
     */
    private String driverIdCardBackPhoto;

    /**
     * handlerIdCardFront
     */
    private String handlerIdCardFront;

    /**
     * handlerIdCardBack
     */
    private String handlerIdCardBack;


    /**
     * Company-side fields such as businessContact are independent of the personal fields, so
     * setting one group does not clear the other.
     */
    public String getBusinessContact() {
        return businessContact;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyEmergencyContact() {
        return companyEmergencyContact;
    }

    public String getCompanyEmergencyPhone() {
        return companyEmergencyPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * customerType is the only non-String field and is null until set, so unboxing it to int
     * without a check throws NullPointerException.
     */
    public Integer getCustomerType() {
        return customerType;
    }

    /**
     * Photo fields hold whatever String the setter receives; this class does not load, check or
     * store image data itself.
     */
    public String getDriverIdCardBackPhoto() {
        return driverIdCardBackPhoto;
    }

    public String getDriverIdCardFrontPhoto() {
        return driverIdCardFrontPhoto;
    }

    public String getDriverLicenseBackPhoto() {
        return driverLicenseBackPhoto;
    }

    public String getDriverLicenseFrontPhoto() {
        return driverLicenseFrontPhoto;
    }

    /**
     * emergencyContact and emergencyPhone are separate from companyEmergencyContact and
     * companyEmergencyPhone; the class keeps both pairs and never copies one into the other.
     */
    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    /**
     * handlerIdCardFront and handlerIdCardBack are plain Strings like the photo fields and are set
     * and read independently.
     */
    public String getHandlerIdCardBack() {
        return handlerIdCardBack;
    }

    public String getHandlerIdCardFront() {
        return handlerIdCardFront;
    }

    /**
     * id and rentalOrderId are both Strings, and nothing here checks that they are non-null or
     * that they relate to each other.
     */
    public String getId() {
        return id;
    }

    public String getIdCardBackPhoto() {
        return idCardBackPhoto;
    }

    public String getIdCardFrontPhoto() {
        return idCardFrontPhoto;
    }

    /**
     * idCardNumber is stored and returned exactly as given, with no format check and no masking in
     * this class.
     */
    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    /**
     * relativeContact and relativePhone are stored independently, so one can be set while the
     * other stays null.
     */
    public String getRelativeContact() {
        return relativeContact;
    }

    public String getRelativePhone() {
        return relativePhone;
    }

    /**
     * Getters are ordered alphabetically rather than in field order; JavaBeans property names come
     * from these accessor names, so renaming a getter or setter renames the property.
     */
    public String getRentalOrderId() {
        return rentalOrderId;
    }

    public String getTaxpayerCertificate() {
        return taxpayerCertificate;
    }

    /**
     * Setters overwrite the field with the given value, including null, and return nothing, so
     * calls cannot be chained.
     */
    public void setBusinessContact(String businessContact) {
        this.businessContact = businessContact;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyEmergencyContact(String companyEmergencyContact) {
        this.companyEmergencyContact = companyEmergencyContact;
    }

    public void setCompanyEmergencyPhone(String companyEmergencyPhone) {
        this.companyEmergencyPhone = companyEmergencyPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Any Integer, including null, is accepted here without a check.
     */
    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public void setDriverIdCardBackPhoto(String driverIdCardBackPhoto) {
        this.driverIdCardBackPhoto = driverIdCardBackPhoto;
    }

    public void setDriverIdCardFrontPhoto(String driverIdCardFrontPhoto) {
        this.driverIdCardFrontPhoto = driverIdCardFrontPhoto;
    }

    public void setDriverLicenseBackPhoto(String driverLicenseBackPhoto) {
        this.driverLicenseBackPhoto = driverLicenseBackPhoto;
    }

    public void setDriverLicenseFrontPhoto(String driverLicenseFrontPhoto) {
        this.driverLicenseFrontPhoto = driverLicenseFrontPhoto;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public void setHandlerIdCardBack(String handlerIdCardBack) {
        this.handlerIdCardBack = handlerIdCardBack;
    }

    public void setHandlerIdCardFront(String handlerIdCardFront) {
        this.handlerIdCardFront = handlerIdCardFront;
    }

    /**
     * Changing id here affects only this object; no other field is derived from it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardBackPhoto(String idCardBackPhoto) {
        this.idCardBackPhoto = idCardBackPhoto;
    }

    public void setIdCardFrontPhoto(String idCardFrontPhoto) {
        this.idCardFrontPhoto = idCardFrontPhoto;
    }

    /**
     * Because the class is Serializable, every field here, including identity and phone data, is
     * part of its default serialized form.
     */
    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public void setRelativeContact(String relativeContact) {
        this.relativeContact = relativeContact;
    }

    public void setRelativePhone(String relativePhone) {
        this.relativePhone = relativePhone;
    }

    public void setRentalOrderId(String rentalOrderId) {
        this.rentalOrderId = rentalOrderId;
    }

    public void setTaxpayerCertificate(String taxpayerCertificate) {
        this.taxpayerCertificate = taxpayerCertificate;
    }
}
