/*
 * Describes one field definition: its name, sign and unit, the groupId and protocolCode it belongs
 * to, a sortCode position and its own id.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class WorkConditionFieldBean implements Serializable{

    private String fieldName;
    private String fieldSign;
    private String fieldUnit;
    /**
     * groupId and id are boxed Long values, so they read as null until set.
     */
    private Long groupId;
    private Long id;
    private String protocolCode;
    /**
     * sortCode is an Integer that may be null; this class does not sort by it, so any ordering is
     * left to the caller.
     */
    private Integer sortCode;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldSign() {
        return fieldSign;
    }

    public String getFieldUnit() {
        return fieldUnit;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public String getProtocolCode() {
        return protocolCode;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldSign(String fieldSign) {
        this.fieldSign = fieldSign;
    }

    public void setFieldUnit(String fieldUnit) {
        this.fieldUnit = fieldUnit;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProtocolCode(String protocolCode) {
        this.protocolCode = protocolCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }
}
