package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class FleetDriverListResponse implements Serializable {

    private List<FleetDriverItemBean> rows;
    private int total;

    public List<FleetDriverItemBean> getRows() {
        return rows;
    }

    public void setRows(List<FleetDriverItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
