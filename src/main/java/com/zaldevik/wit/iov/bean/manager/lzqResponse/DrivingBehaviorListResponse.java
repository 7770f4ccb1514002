package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorInfoItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * 驾驶行为分页列表
 */
public class DrivingBehaviorListResponse implements Serializable {

    private List<DrivingBehaviorInfoItemBean> rows;
    private int total;

    public List<DrivingBehaviorInfoItemBean> getRows() {
        return rows;
    }

    public void setRows(List<DrivingBehaviorInfoItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
