/*
 * Describes one photo category in a check: its id and name, its parent category, the photos and
 * marked faults attached to it, and view state. The view state covers the chosen position and
 * whether faults may be added or must be marked. All values are independent fields behind plain
 * accessors.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class PdiPhotoTypeBean implements Serializable {

    private String CLASSIFY_ID;
    private String CLASSIFY_NAME;
    private String CLASSIFY_PARENT_ID;
    private String CLASSIFY_PARENT_NAME;
    private List<FaultMarkVehicleDetailBean> faultList;
    private List<DmsPhotoBean> fileList;
    /**
     * Defaults to false; the accessors are isAddFault/setAddFault, so the bean property name is
     * addFault, not isAddFault.
     */
    private boolean isAddFault;
    /**
     * Starts as true, unlike isAddFault, so a new bean requires fault marking until
     * setNeedMarkFault(false) is called.
     */
    private boolean isNeedMarkFault=true;
    /**
     * Null until set; the getter hands back the same array, so writes into it change this bean's
     * state.
     */
    private int[] positionArray;//存放数组信息
    private String RELATION_ID;
    /**
     * A primitive int defaulting to 0, so an unset bean looks as if the first position is
     * selected; nothing checks it against the length of positionArray.
     */
    private int selectedPosition;//选中位置

    public String getCLASSIFY_ID() {
        return CLASSIFY_ID;
    }

    public String getCLASSIFY_NAME() {
        return CLASSIFY_NAME;
    }

    public String getCLASSIFY_PARENT_ID() {
        return CLASSIFY_PARENT_ID;
    }

    public String getCLASSIFY_PARENT_NAME() {
        return CLASSIFY_PARENT_NAME;
    }

    public List<FaultMarkVehicleDetailBean> getFaultList() {
        return faultList;
    }

    public List<DmsPhotoBean> getFileList() {
        return fileList;
    }

    public int[] getPositionArray() {
        return positionArray;
    }

    public String getRELATION_ID() {
        return RELATION_ID;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isAddFault() {
        return isAddFault;
    }

    public boolean isNeedMarkFault() {
        return isNeedMarkFault;
    }

    public void setAddFault(boolean addFault) {
        isAddFault = addFault;
    }

    public void setCLASSIFY_ID(String CLASSIFY_ID) {
        this.CLASSIFY_ID = CLASSIFY_ID;
    }

    public void setCLASSIFY_NAME(String CLASSIFY_NAME) {
        this.CLASSIFY_NAME = CLASSIFY_NAME;
    }

    public void setCLASSIFY_PARENT_ID(String CLASSIFY_PARENT_ID) {
        this.CLASSIFY_PARENT_ID = CLASSIFY_PARENT_ID;
    }

    public void setCLASSIFY_PARENT_NAME(String CLASSIFY_PARENT_NAME) {
        this.CLASSIFY_PARENT_NAME = CLASSIFY_PARENT_NAME;
    }

    public void setFaultList(List<FaultMarkVehicleDetailBean> faultList) {
        this.faultList = faultList;
    }

    public void setFileList(List<DmsPhotoBean> fileList) {
        this.fileList = fileList;
    }

    public void setNeedMarkFault(boolean needMarkFault) {
        isNeedMarkFault = needMarkFault;
    }

    public void setPositionArray(int[] positionArray) {
        this.positionArray = positionArray;
    }

    public void setRELATION_ID(String RELATION_ID) {
        this.RELATION_ID = RELATION_ID;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
