/*
 * Holds one parent classify entry, its id, name and a list of PdiPhotoTypeBean children, together
 * with an isShow flag and a selected position for the caller to track.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class PdiCheckTypeBean implements Serializable {

    private boolean isShow;
    /**
     * A primitive int, so it starts at 0, and its setter checks no bounds against childList.
     */
    private int selectedPosition;
    private String classifyParentId;
    private String classifyParentName;
    private List<PdiPhotoTypeBean> childList;

    /**
     * Sets isShow to false, which is already the default for a boolean field, so a new object
     * starts with isShow false either way.
     */
    public PdiCheckTypeBean() {
        this.isShow = false;
    }

    public List<PdiPhotoTypeBean> getChildList() {
        return childList;
    }

    public String getClassifyParentId() {
        return classifyParentId;
    }

    public String getClassifyParentName() {
        return classifyParentName;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setChildList(List<PdiPhotoTypeBean> childList) {
        this.childList = childList;
    }

    public void setClassifyParentId(String classifyParentId) {
        this.classifyParentId = classifyParentId;
    }

    public void setClassifyParentName(String classifyParentName) {
        this.classifyParentName = classifyParentName;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
