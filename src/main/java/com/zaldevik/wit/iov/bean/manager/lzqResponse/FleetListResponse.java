package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class FleetListResponse implements Serializable {

    private List<FleetItemBean> rows;
    private int total;

    public List<FleetItemBean> getRows() {
        return rows;
    }

    public void setRows(List<FleetItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
