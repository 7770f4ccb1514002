/*
 * Holds who carried out a rescue, their organisation and phone, plus an agency ID, as four string
 * properties that are filled through setters after the no-argument constructor.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class RescueInfoBean implements Serializable {
    private String rescueBy;
    private String rescueOrg;
    private String rescuePhone;
    private String agencyID;

    /**
     * Every field starts null; nothing here checks the phone format or that any value is present.
     */
    public RescueInfoBean() {
    }

    public String getAgencyID() {
        return agencyID;
    }

    public String getRescueBy() {
        return rescueBy;
    }

    public String getRescueOrg() {
        return rescueOrg;
    }

    public String getRescuePhone() {
        return rescuePhone;
    }


    public void setAgencyID(String agencyID) {
        this.agencyID = agencyID;
    }

    public void setRescueBy(String rescueBy) {
        this.rescueBy = rescueBy;
    }

    public void setRescueOrg(String rescueOrg) {
        this.rescueOrg = rescueOrg;
    }

    public void setRescuePhone(String rescuePhone) {
        this.rescuePhone = rescuePhone;
    }
}
