/*
 * Read-only address record holding an id, a default flag, recipient name and phones, province,
 * city, district, street address, sortAddress, coordinates and labels. Fields have getters only,
 * so they can only be filled by reflection.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A shipping address of the mall (the keys VehicleApi.saveAddress sends).
 */
public class AddressBean implements Serializable {

    private String id;
    /**
     * The default flag is held as an int, and isDefaultAddress turns it into a boolean.
     */
    private int isDefault;
    private String userName;
    private String userPhone;
    private String alternatePhone;
    private String province;
    private String city;
    private String district;
    private String address;
    private String sortAddress;
    private String latitude;
    private String longitude;
    private String labels;

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getSortAddress() {
        return sortAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLabels() {
        return labels;
    }

    /**
     * Returns true only for exactly 1. A value of 0, 2 or any other number, including the 0 of an
     * absent flag, gives false.
     */
    public boolean isDefaultAddress() {
        return isDefault == 1;
    }
}
