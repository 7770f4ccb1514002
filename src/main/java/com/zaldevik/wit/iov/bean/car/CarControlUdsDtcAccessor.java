/*
 * Holds a list of VINs; setVinList keeps the caller's list reference rather than a copy.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class CarControlUdsDtcAccessor implements Serializable {

    private List<String> vinList;

    public List<String> getVinList() {
        return vinList;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }
}
