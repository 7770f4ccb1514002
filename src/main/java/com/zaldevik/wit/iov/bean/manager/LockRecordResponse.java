/*
 * Wraps a page of LockRecordItemBean rows together with a total count; the two are set
 * independently, so total is not derived from rows.size().
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 行程管控分页数据
 */
public class LockRecordResponse  implements Serializable {
    /**
     * 总数
     */
    private Long total;
    /**
     * 列表数据
     */
    private List<LockRecordItemBean> rows;


    public List<LockRecordItemBean> getRows() {
        return rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setRows(List<LockRecordItemBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
