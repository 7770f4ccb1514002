/*
 * Carries the values for adding a fault mark as plain fields, each with a getter and setter and no
 * checks, so a caller fills it and passes it on whole. It pairs a classify id and name with a
 * parent classify id and name, links them to a detail id and a po id and number, and adds a user
 * id and name, a fault description and a list of file ids. Nothing links the ids to the names, so
 * a caller that changes one must set the other itself.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class FaultMarkAddRequest implements Serializable {
    private String classifyId;
    private String classifyName;
    private String classifyParentId;
    private String classifyParentName;
    private String detailId;
    private String faultDescription;
    /**
     * Holds file ids as strings; the setter stores the caller's list itself, so edits made to that
     * list afterward show up here too.
     */
    private List<String> fileIdList;
    private String poId;
    private String poNo;
    private String userId;
    private String userName;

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

    public List<String> getFileIdList() {
        return this.fileIdList;
    }

    public String getPoId() {
        return this.poId;
    }

    public String getPoNo() {
        return this.poNo;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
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

    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
