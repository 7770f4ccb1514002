/*
 * Carries the state of one fault mark while it is handled, as plain fields with a getter and
 * setter each and no logic. It repeats the classify, detail, po and description fields of the add
 * request and adds a fault id, a fault module, a feedback description, a VIN and two separate
 * lists of DmsPhotoBean files. All fields are reference types, so unset values read as null, and
 * nothing here checks them or links one to another.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class FaultMarkProcessBean implements Serializable {
    private String classifyId;
    private String classifyName;
    private String classifyParentId;
    private String classifyParentName;
    private String detailId;
    private String faultDescription;
    private String faultId;
    private String faultModule;
    private String feedbackDescription;
    /**
     * Kept apart from markFiles; each list is set and read on its own and nothing merges them.
     */
    private List<DmsPhotoBean> manageFiles;
    /**
     * Held separately from manageFiles, so a caller reading this list gets none of the other
     * list's entries.
     */
    private List<DmsPhotoBean> markFiles;
    private String poId;
    private String poNo;
    private String vin;

    public String getClassifyId() {
        return this.classifyId;
    }

    public String getClassifyName() {
        return this.classifyName;
    }

    public String getClassifyParentId() {
        return this.classifyParentId;
    }

    public String getClassifyParentName() {
        return this.classifyParentName;
    }

    public String getDetailId() {
        return this.detailId;
    }

    public String getFaultDescription() {
        return this.faultDescription;
    }

    public String getFaultId() {
        return this.faultId;
    }

    public String getFaultModule() {
        return this.faultModule;
    }

    public String getFeedbackDescription() {
        return this.feedbackDescription;
    }

    public List<DmsPhotoBean> getManageFiles() {
        return this.manageFiles;
    }

    public List<DmsPhotoBean> getMarkFiles() {
        return this.markFiles;
    }

    public String getPoId() {
        return this.poId;
    }

    public String getPoNo() {
        return this.poNo;
    }

    public String getVin() {
        return this.vin;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClassifyParentId(String classifyParentId) {
        this.classifyParentId = classifyParentId;
    }

    public void setClassifyParentName(String classifyParentName) {
        this.classifyParentName = classifyParentName;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public void setFaultModule(String faultModule) {
        this.faultModule = faultModule;
    }

    public void setFeedbackDescription(String feedbackDescription) {
        this.feedbackDescription = feedbackDescription;
    }

    /**
     * Stores the list passed in rather than a copy, so a caller that keeps adding to its own list
     * changes what getManageFiles returns; the same holds for setMarkFiles.
     */
    public void setManageFiles(List<DmsPhotoBean> manageFiles) {
        this.manageFiles = manageFiles;
    }

    public void setMarkFiles(List<DmsPhotoBean> markFiles) {
        this.markFiles = markFiles;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
