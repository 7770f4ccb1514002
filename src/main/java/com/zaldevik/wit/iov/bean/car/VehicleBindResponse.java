/*
 * Result of a bind call, holding the vehicle's brand, series, model, dealer, plate and VIN along
 * with province, city and county. Every field is a String that stays null until set, and no
 * accessor changes or checks what it stores. Two image-related fields, url and modelImageUrl, are
 * separate and are never copied into each other.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleBindResponse implements Serializable {

    private String brandName;
    /**
     * Province, city and county are three separate strings; nothing here joins them or checks that
     * they agree.
     */
    private String city;
    private String county;
    private String dealerName;
    private String modelImageUrl;
    private String modelName;
    private String plateNo;
    private String province;
    private String seriesName;
    /**
     * Independent of modelImageUrl below; setting one leaves the other unchanged.
     */
    private String url;
    private String vin;

    public String getBrandName() {
        return brandName;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getProvince() {
        return province;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getUrl() {
        return url;
    }

    public String getVin() {
        return vin;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
