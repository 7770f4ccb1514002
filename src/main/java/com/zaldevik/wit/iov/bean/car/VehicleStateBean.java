/*
 * Carries a vehicle's display state: brand, series and model names, a model image URL, energy
 * readings kept as strings, an update time and a list of CarStateEntity items. Only getRange does
 * more than return its field, swapping one marker value for a dash; every other accessor stores or
 * returns its value unchanged.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class VehicleStateBean implements Serializable {

    private String brandName;
    private String fuelPercentage;// 燃油百分比（%）
    /**
     * setList stores the caller's list reference, so later changes made through that list show up
     * here; it stays null until set.
     */
    private List<CarStateEntity> list;
    private String modelImageUrl;// 车型图片url
    private String modelName;
    private String range;// 续航里程
    private String seriesName;
    private String soc;// 荷电状态
    /**
     * updateTime is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long updateTime;
    private String ureaLevel;// 尿素剩余量

    public String getBrandName() {
        return brandName;
    }

    public String getFuelPercentage() {
        return fuelPercentage;
    }

    public List<CarStateEntity> getList() {
        return list;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRange() {
        // The literal is the receiver of equals, so a null range does not throw here and falls
        // through to return null. Only the exact string 无效 comes back as "-", and the field itself
        // keeps the original text, so the swap happens on every read rather than once when the
        // value is stored.
        if ("无效".equals(range)) {
            return "-";
        }
        return range;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSoc() {
        return soc;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUreaLevel() {
        return ureaLevel;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }


    public void setFuelPercentage(String fuelPercentage) {
        this.fuelPercentage = fuelPercentage;
    }

    public void setList(List<CarStateEntity> list) {
        this.list = list;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUreaLevel(String ureaLevel) {
        this.ureaLevel = ureaLevel;
    }
}
