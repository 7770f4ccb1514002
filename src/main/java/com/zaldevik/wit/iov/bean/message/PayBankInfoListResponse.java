/*
 * Wraps a list of PayBankInfoBean rows with a status code, a message and a total, in the same
 * paged-response shape as NoticeListResponse.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class PayBankInfoListResponse implements Serializable {

    private int code;
    private String msg;
    private int total;
    private List<PayBankInfoBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this
     * response's contents.
     */
    public List<PayBankInfoBean> getRows() {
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

    public void setRows(List<PayBankInfoBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
