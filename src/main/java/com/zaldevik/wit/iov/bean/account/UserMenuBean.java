/*
 * Serializable holder of five strings tied to a menu entry: menu id, user id, menu name, role id
 * and RCODE.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

public class UserMenuBean implements Serializable {
    /**
     * Field and accessor names keep the upper-case, underscored spelling, so any mapping by field
     * or property name has to use that exact form.
     */
    private String MENU_ID;
    private String USER_ID;
    private String MENU_NAME;
    private String ROLE_ID;
    private String RCODE;

    public String getMENU_ID ()
    {
        return MENU_ID;
    }

    public void setMENU_ID (String MENU_ID)
    {
        this.MENU_ID = MENU_ID;
    }

    public String getUSER_ID ()
    {
        return USER_ID;
    }

    public void setUSER_ID (String USER_ID)
    {
        this.USER_ID = USER_ID;
    }

    public String getMENU_NAME ()
    {
        return MENU_NAME;
    }

    public void setMENU_NAME (String MENU_NAME)
    {
        this.MENU_NAME = MENU_NAME;
    }

    public String getROLE_ID ()
    {
        return ROLE_ID;
    }

    public void setROLE_ID (String ROLE_ID)
    {
        this.ROLE_ID = ROLE_ID;
    }

    public String getRCODE ()
    {
        return RCODE;
    }

    public void setRCODE (String RCODE)
    {
        this.RCODE = RCODE;
    }

}
