/*
 * Describes one vehicle's current state for display: brand, series and model names, model image
 * path, charge mode, fuel and charge levels, range, urea level, an update timestamp and a list of
 * state items. Every reading except the timestamp is kept as a string, and each getter and setter
 * only returns or replaces its field.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleStateBean implements Serializable {

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 充电模式
     */
    private String chargeMode;

    /**
     * 燃料百分比
     */
    private String fuelPercentage;

    /**
     * 状态列表
     */
    private List<VehicleStateItem> list;

    /**
     * 模型图片路径
     */
    private String modelImageUrl;

    /**
     * 车型
     */
    private String modelName;

    /**
     * 续航
     */
    private String range;

    /**
     * 车系
     */
    private String seriesName;

    /**
     * soc 电量百分比
     */
    private String soc;

    /**
     * 车辆状态更新时间
     */
    private Long updateTime;

    /**
     * 尿素水平
     */
    private String ureaLevel;

    public String getBrandName() {
        return brandName;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public String getFuelPercentage() {
        return fuelPercentage;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to it show up in this bean; it is null
     * until set.
     */
    public List<VehicleStateItem> getList() {
        return list;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public String getModelName() {
        return modelName;
    }

    /**
     * Returns the range as text, so any unit or format is whatever the source supplied.
     */
    public String getRange() {
        return range;
    }

    public String getSeriesName() {
        return seriesName;
    }

    /**
     * Holds the charge percentage as a string, like fuelPercentage; parse it before comparing or
     * computing with it.
     */
    public String getSoc() {
        return soc;
    }

    /**
     * Is the only numeric field here; it is a boxed Long and is null if no time was supplied.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns text, so an absent level is null rather than a zero value.
     */
    public String getUreaLevel() {
        return ureaLevel;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setFuelPercentage(String fuelPercentage) {
        this.fuelPercentage = fuelPercentage;
    }

    public void setList(List<VehicleStateItem> list) {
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

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUreaLevel(String ureaLevel) {
        this.ureaLevel = ureaLevel;
    }
}
