/*
 * Carries two text values, powerType and tboxSn, through plain getters and setters that store them
 * unchanged; both stay null until set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleLockInfoBean  implements Serializable {
    // 供电类型
    private String  powerType;
    // tbox sn
    private String tboxSn;

    public String getPowerType(){
        return powerType;
    }
    public String getTboxSn() {
        return tboxSn;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setTboxSn(String tboxSn) {
        this.tboxSn = tboxSn;
    }
}
