/*
 * Wraps a list of charging records as the rows field of a response.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 查询充电记录中间实体类
 */
public class ChargingRecordResponse implements Serializable {
    /**
     * 充电记录列表
     */
    private List<ChargingRecordBean> rows;

    /**
     * Returns the stored list itself, which is null until setRows runs.
     */
    public List<ChargingRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<ChargingRecordBean> rows) {
        this.rows = rows;
    }
}
