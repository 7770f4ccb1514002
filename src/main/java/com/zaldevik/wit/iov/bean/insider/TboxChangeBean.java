/*
 * Holds the iccid, sn and vin of one T-box as three independent strings, each null until set, with
 * no check on format or length.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class TboxChangeBean implements Serializable {

    private String iccid;
    private String sn;
    private String vin;

    public String getIccid() {
        return iccid;
    }

    public String getSn() {
        return sn;
    }

    public String getVin() {
        return vin;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
