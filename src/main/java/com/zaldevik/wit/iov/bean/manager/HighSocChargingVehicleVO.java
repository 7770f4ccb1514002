/*
 * Holds one vehicle's charging summary row: plate and vin, a total charging count, a high-SOC
 * charging count and a rate, all set and read through plain accessors.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class HighSocChargingVehicleVO  implements Serializable {

    /**
     * 车牌号
     */
    private String plate;

    /**
     * 总充电次数
     */
    private Integer totalChargingCount;

    /**
     * 高SOC充电次数
     */
    private Integer highSocChargingCount;

    /**
     * 高SOC率(%)
     */
    private String highSocChargeRate;

    /**
     * Vin
     */
    private String vin;

    /**
     * The rate is a preformatted String and is not derived from the two counts in this class;
     * callers set all three independently.
     */
    public String getHighSocChargeRate() {
        return highSocChargeRate;
    }

    public Integer getHighSocChargingCount() {
        return highSocChargingCount;
    }

    public String getPlate() {
        return plate;
    }

    public Integer getTotalChargingCount() {
        return totalChargingCount;
    }

    public String getVin() {
        return vin;
    }

    public void setHighSocChargeRate(String highSocChargeRate) {
        this.highSocChargeRate = highSocChargeRate;
    }

    public void setHighSocChargingCount(Integer highSocChargingCount) {
        this.highSocChargingCount = highSocChargingCount;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTotalChargingCount(Integer totalChargingCount) {
        this.totalChargingCount = totalChargingCount;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
