/*
 * Holds one emergency contact. There are no setters, so values come only through the four-argument
 * constructor; the no-argument constructor leaves all four null.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

/**
 * 紧急联系人
 */
public class EmContactBean implements Serializable {
    private String contactName;
    private String contactPhone;
    private String relation;
    private String sex;

    public EmContactBean() {
    }

    /**
     * Arguments are stored in the order name, phone, relation, sex, with no checks.
     */
    public EmContactBean(String contactName, String contactPhone, String relation, String sex) {
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.relation = relation;
        this.sex = sex;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getRelation() {
        return relation;
    }

    public String getSex() {
        return sex;
    }
}
