/*
 * Wraps a page of NoticeItem rows together with a status code, a message and a total count, all
 * set and read through plain accessors.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class NoticeListResponse implements Serializable {

    private int code;
    private String msg;
    /**
     * total is stored apart from rows, and nothing ties it to rows.size(). rows stays null until
     * setRows is called.
     */
    private int total;
    private List<NoticeItem> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NoticeItem> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<NoticeItem> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
