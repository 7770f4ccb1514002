package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetGroupItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class FleetGroupListResponse implements Serializable {

    private List<FleetGroupItemBean> rows;
    private int total;

    public List<FleetGroupItemBean> getRows() {
        return rows;
    }

    public void setRows(List<FleetGroupItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
