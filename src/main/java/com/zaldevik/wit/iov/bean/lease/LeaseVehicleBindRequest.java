/*
 * Carries a vehicle bind request made of a contact string and a list of id strings; setIdList
 * stores the caller's list reference rather than a copy.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseVehicleBindRequest implements Serializable {

    public String contactinfo;
    public List<String> idList;

    public String getContactinfo() {
        return contactinfo;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setContactinfo(String contactinfo) {
        this.contactinfo = contactinfo;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
