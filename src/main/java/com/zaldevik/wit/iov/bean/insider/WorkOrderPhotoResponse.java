/*
 * Wraps a list of DmsPhotoBean in picListMsg, which is stored and returned by reference without
 * copying and is null until setPicListMsg is called.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderPhotoResponse implements Serializable {
    private List<DmsPhotoBean> picListMsg;

    public List<DmsPhotoBean> getPicListMsg() {
        return picListMsg;
    }

    public void setPicListMsg(List<DmsPhotoBean> picListMsg) {
        this.picListMsg = picListMsg;
    }
}
