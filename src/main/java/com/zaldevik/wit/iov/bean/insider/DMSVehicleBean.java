/*
 * Holds one vehicle's record: VIN and full VIN, engine and battery numbers, plate, brand id,
 * series, model, two mileage figures, a sale date and a flag. All thirteen fields are strings, and
 * each accessor stores or returns its value unchanged, so parsing and validation are left to
 * callers.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class DMSVehicleBean implements Serializable {

    private String batteryNo;//电池包号
    private String brandId;//品牌Id
    private String carNumber;//车牌号
    private String engineNo;//发动机号
    /**
     * vin and fullVin are stored separately with nothing linking them, so setting one never
     * updates the other and the two can disagree.
     */
    private String fullVin;//完整vin码
    /**
     * isComfixedIns is a string rather than a boolean, so the values it accepts come from the data
     * source. When unset it is null, which matches neither a yes nor a no value.
     */
    private String isComfixedIns;//是否已购买延保标志位
    /**
     * lrunkm and mileage are both strings, so comparing or adding them needs parsing first, and a
     * blank or non-numeric value fails only at that point.
     */
    private String lrunkm;//历史行驶公里数
    private String mileage;//当前里程数
    /**
     * salesDate is a string with no format enforced, so any date check has to parse it first.
     */
    private String salesDate;//销售日期
    private String vehicleId;
    private String vehicleModel;//车型
    private String vehicleSeries;//车系
    private String vin;//vin码

    public String getBatteryNo() {
        return batteryNo;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFullVin() {
        return fullVin;
    }

    public String getIsComfixedIns() {
        return isComfixedIns;
    }

    public String getLrunkm() {
        return lrunkm;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public String getVin() {
        return vin;
    }

    public void setBatteryNo(String batteryNo) {
        this.batteryNo = batteryNo;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setFullVin(String fullVin) {
        this.fullVin = fullVin;
    }

    public void setIsComfixedIns(String isComfixedIns) {
        this.isComfixedIns = isComfixedIns;
    }

    public void setLrunkm(String lrunkm) {
        this.lrunkm = lrunkm;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
