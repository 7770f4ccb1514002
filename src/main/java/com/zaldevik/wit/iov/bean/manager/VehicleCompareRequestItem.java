/*
 * Identifies one vehicle in a comparison request by plate and VIN, together with the start and end
 * of its statistics period.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleCompareRequestItem implements Serializable {

    /** 车牌 **/
    private String plate;
    /** 截止日期 **/
    private String statDateEnd;
    /** 起始日期 **/
    private String statDateStart;
    /** 车架号 **/
    private String vin;

    public String getPlate() {
        return plate;
    }

    public String getStatDateEnd() {
        return statDateEnd;
    }

    public String getStatDateStart() {
        return statDateStart;
    }

    public String getVin() {
        return vin;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Both period bounds are plain Strings with no format or ordering check, so the end may be set
     * before the start.
     */
    public void setStatDateEnd(String statDateEnd) {
        this.statDateEnd = statDateEnd;
    }

    public void setStatDateStart(String statDateStart) {
        this.statDateStart = statDateStart;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
