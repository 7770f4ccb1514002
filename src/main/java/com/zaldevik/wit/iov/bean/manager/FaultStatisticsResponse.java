/*
 * Holds one page of fault-statistics items and an overall total. The total is a boxed Integer, so
 * it is null until set, and unboxing it then throws NullPointerException.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 故障统计分页结果
 */
public class FaultStatisticsResponse implements Serializable {

    private List<FaultStatisticsItem> list;
    private Integer total;

    public List<FaultStatisticsItem> getList() {
        return list;
    }

    public void setList(List<FaultStatisticsItem> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
