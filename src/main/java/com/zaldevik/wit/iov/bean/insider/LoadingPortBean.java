/*
 * Holds a port's code, id and name as upper-case String fields with plain getters and setters
 * whose names keep the field spelling, such as getPORT_CODE; each reads as null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class LoadingPortBean implements Serializable {
    private String PORT_CODE;
    private String PORT_ID;
    private String PORT_NAME;

    public String getPORT_CODE() {
        return this.PORT_CODE;
    }

    public String getPORT_ID() {
        return this.PORT_ID;
    }

    public String getPORT_NAME() {
        return this.PORT_NAME;
    }

    public void setPORT_CODE(String PORT_CODE) {
        this.PORT_CODE = PORT_CODE;
    }

    public void setPORT_ID(String PORT_ID) {
        this.PORT_ID = PORT_ID;
    }

    public void setPORT_NAME(String PORT_NAME) {
        this.PORT_NAME = PORT_NAME;
    }
}
