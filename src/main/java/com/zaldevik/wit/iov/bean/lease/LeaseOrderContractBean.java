/*
 * Holds one contract record of eight public fields, including an ordernumber String as
 * LeaseOrderBean also has, with plain accessors that store and return values unchanged.
 * creatortime is a long and enabledmark a boolean, so unset instances read 0 and false, and both
 * differ in type from the same-named fields of LeaseCustomerInfoBean.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class LeaseOrderContractBean implements Serializable {

    public String contractfiles;
    public String contractstatus;
    public long creatortime;
    public boolean enabledmark;
    public String flowId;
    /**
     * jiafang and yifang are independent Strings; nothing here requires either to be set or the
     * two to differ.
     */
    public String jiafang;
    public String ordernumber;
    public String yifang;

    public String getContractfiles () {
        return contractfiles;
    }

    public String getContractstatus () {
        return contractstatus;
    }

    public long getCreatortime () {
        return creatortime;
    }

    public String getFlowId () {
        return flowId;
    }

    public String getJiafang () {
        return jiafang;
    }

    public String getOrdernumber () {
        return ordernumber;
    }

    public String getYifang () {
        return yifang;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans introspection pairs it with
     * setEnabledmark as the property enabledmark.
     */
    public boolean isEnabledmark () {
        return enabledmark;
    }

    public void setContractfiles (String contractfiles) {
        this.contractfiles = contractfiles;
    }

    public void setContractstatus (String contractstatus) {
        this.contractstatus = contractstatus;
    }

    public void setCreatortime (long creatortime) {
        this.creatortime = creatortime;
    }

    public void setEnabledmark (boolean enabledmark) {
        this.enabledmark = enabledmark;
    }

    public void setFlowId (String flowId) {
        this.flowId = flowId;
    }

    public void setJiafang (String jiafang) {
        this.jiafang = jiafang;
    }

    public void setOrdernumber (String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setYifang (String yifang) {
        this.yifang = yifang;
    }
}
