/*
 * Carries a list of AddressBean rows and an int total that are set independently, so nothing keeps
 * total equal to rows.size(), and rows stays null until setRows is called.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class AddressListResponse implements Serializable {
    private List<AddressBean> rows;
    private int total;

    public List<AddressBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<AddressBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
