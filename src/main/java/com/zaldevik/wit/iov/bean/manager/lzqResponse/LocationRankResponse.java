package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.LocationRankItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class LocationRankResponse implements Serializable {

    private List<LocationRankItemBean> rows;
    private int total;

    public List<LocationRankItemBean> getRows() {
        return rows;
    }

    public void setRows(List<LocationRankItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
