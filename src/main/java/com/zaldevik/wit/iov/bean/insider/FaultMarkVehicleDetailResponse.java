/*
 * Holds a check date, a flag, a message, a po number and a VIN as plain String fields with getters
 * and setters and no logic.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class FaultMarkVehicleDetailResponse implements Serializable {
    private String checkDate;
    /**
     * A String rather than a boolean, so any text can be stored here and its meaning is left to
     * the code that reads it.
     */
    private String flag;
    private String msg;
    private String poNo;
    private String vin;

    public String getCheckDate() {
        return this.checkDate;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getPoNo() {
        return this.poNo;
    }

    public String getVin() {
        return this.vin;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
