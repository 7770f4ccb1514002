/*
 * Holds one page of return-request rows and a total count. The total is not computed from the
 * list, so it may be larger than rows.size().
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class MallOrderReturnListResponse implements Serializable {
    private List<MallOrderReturnListBean> rows;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int total;

    public List<MallOrderReturnListBean> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public void setRows(List<MallOrderReturnListBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
