/*
 * Serializable pair of strings, trid and trname, with plain accessors; both stay null until set,
 * and no value is checked.
 */
package com.zaldevik.wit.iov.bean.track;

import java.io.Serializable;

public class TraceBean implements Serializable {
    private String trid;
    private String trname;

    public String getTrid() {
        return trid;
    }

    public String getTrname() {
        return trname;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public void setTrname(String trname) {
        this.trname = trname;
    }

}
