/*
 * Chart data inside a drive overview, storing xdate strings and ydata value beans as given;
 * nothing checks that the two lists are the same length.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class VehicleEnergyTrendChatBean implements Serializable {

    private List<String> xdate;
    private List<VehicleDriveAnalysisValueBean> ydata;

    public List<String> getXdate() {
        return xdate;
    }

    public List<VehicleDriveAnalysisValueBean> getYdata() {
        return ydata;
    }

    public void setXdate(List<String> xdate) {
        this.xdate = xdate;
    }

    public void setYdata(List<VehicleDriveAnalysisValueBean> ydata) {
        this.ydata = ydata;
    }
}
