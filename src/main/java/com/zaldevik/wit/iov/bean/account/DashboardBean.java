/*
 * Serializable holder for one dashboard entry: its id, icon URL, name, explanation text and an
 * alarm flag, each with a getter and a setter.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

public class DashboardBean implements Serializable {
    private String id;

    private String icoUrl;

    private String dashboardName;

    private String dashboardExplain;

    private boolean isAlarm;

    public String getDashboardExplain() {
        return dashboardExplain;
    }

    public String getDashboardName() {
        return dashboardName;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * The field is named isAlarm, but its accessors are isAlarm and setAlarm, so bean-style tools
     * see a property named alarm.
     */
    public boolean isAlarm() {
        return isAlarm;
    }

    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }

    public void setDashboardExplain(String dashboardExplain) {
        this.dashboardExplain = dashboardExplain;
    }

    public void setDashboardName(String dashboardName) {
        this.dashboardName = dashboardName;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }
}
