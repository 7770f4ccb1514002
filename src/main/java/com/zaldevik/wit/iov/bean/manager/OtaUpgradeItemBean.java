/*
 * Holds one vehicle's OTA entry: vin and plate plus a boxed count of available pending upgrades.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * otaUpgrade
 */
public class OtaUpgradeItemBean  implements Serializable {
    /**
     * 车辆VIN
     */
    private String vin;

    /**
     * 车辆车牌
     */
    private String plate;

    /**
     * 可用待升级数
     */
    private Integer needUpdateCount;

    /**
     * needUpdateCount is null until set, so treating it as zero needs an explicit check.
     */
    public Integer getNeedUpdateCount() {
        return needUpdateCount;
    }

    public String getPlate() {
        return plate;
    }

    public String getVin() {
        return vin;
    }

    public void setNeedUpdateCount(Integer needUpdateCount) {
        this.needUpdateCount = needUpdateCount;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
