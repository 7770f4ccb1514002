/*
 * A serializable page of product rows plus an int total that reads 0 when unset. getRows returns
 * the stored list reference, which may be null.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class ShopProductListResponse implements Serializable {
    private List<MallProductBean> rows;
    private int total;

    public List<MallProductBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<MallProductBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
