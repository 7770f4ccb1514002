package com.zaldevik.wit.iov.bean.base;

import java.util.List;

/**
 * Paged envelope: the page's items in rows, with the total count over all pages.
 */
public class BaseRowResponse<T> {

    private int code;
    private String msg;
    private int total;
    private List<T> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getRows() {
        return rows;
    }
}
