/*
 * Pairs a service manager's name, phone and intro text with the list of vins attached to that
 * manager.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class DirectServiceManagerBean implements Serializable {
    private String serviceManagerName;
    private String serviceManagerPhone;
    private String serviceManagerIntro;
    /**
     * setVinList stores the caller's list itself and getVinList returns that same object, so a
     * change made through either reference shows in the bean; the field is null until set.
     */
    private List<String> vinList;

    public String getServiceManagerIntro() {
        return serviceManagerIntro;
    }

    public String getServiceManagerName() {
        return serviceManagerName;
    }

    public String getServiceManagerPhone() {
        return serviceManagerPhone;
    }

    public List<String> getVinList() {
        return vinList;
    }

    public void setServiceManagerIntro(String serviceManagerIntro) {
        this.serviceManagerIntro = serviceManagerIntro;
    }

    public void setServiceManagerName(String serviceManagerName) {
        this.serviceManagerName = serviceManagerName;
    }

    public void setServiceManagerPhone(String serviceManagerPhone) {
        this.serviceManagerPhone = serviceManagerPhone;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }
}
