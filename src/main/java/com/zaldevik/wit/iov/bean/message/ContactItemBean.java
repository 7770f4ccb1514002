/*
 * Read-only name and phone pair with no setters, so both stay null unless set by reflection.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A regional finance contact.
 */
public class ContactItemBean implements Serializable {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
