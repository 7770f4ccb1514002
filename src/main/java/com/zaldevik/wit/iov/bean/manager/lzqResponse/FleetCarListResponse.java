package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class FleetCarListResponse implements Serializable {

    private List<FleetCarItemBean> rows;
    private int total;

    public List<FleetCarItemBean> getRows() {
        return rows;
    }

    public void setRows(List<FleetCarItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
