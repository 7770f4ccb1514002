/*
 * Describes one administrative area with its ids, names, spellings, coordinates and postal code,
 * and points to its parent by id and name. The subArea list nests further CityBean objects, so a
 * whole region tree can hang from one root and be walked recursively. Every accessor only stores
 * or returns its field.
 */
package com.zaldevik.wit.iov.bean.common;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    /**
     * areaId, areaLevel and parentId are primitive ints, so any of them left unset reads as 0
     * rather than null.
     */
    private int areaId;
    private int areaLevel;
    private String areaName;
    private String cityCode;
    private String firstChar;
    private String jianPin;
    /**
     * lat and lng are kept as strings, so callers must parse them before doing arithmetic, and a
     * missing or malformed value fails only at that point.
     */
    private String lat;
    private String lng;
    private int parentId;
    private String parentName;
    private String parentShortName;
    private String pinYin;
    private String shortName;
    private String zipCode;
    /**
     * subArea is the recursive link. It is null until set, so a recursive walk that reaches a node
     * whose list was never set gets null rather than an empty list and must check for it before
     * iterating.
     */
    private List<CityBean> subArea;

    public int getAreaId() {
        return areaId;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getJianPin() {
        return jianPin;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentShortName() {
        return parentShortName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getShortName() {
        return shortName;
    }

    public List<CityBean> getSubArea() {
        return subArea;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public void setJianPin(String jianPin) {
        this.jianPin = jianPin;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentShortName(String parentShortName) {
        this.parentShortName = parentShortName;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSubArea(List<CityBean> subArea) {
        this.subArea = subArea;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
