/*
 * Wraps a list of WorkOrderItemBean. The getter returns the stored list itself and the setter
 * keeps the caller's reference, so the list is null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderListResponse implements Serializable {
    public List<WorkOrderItemBean> getWorkOrderList() {
        return workOrderList;
    }

    public void setWorkOrderList(List<WorkOrderItemBean> workOrderList) {
        this.workOrderList = workOrderList;
    }

    private List<WorkOrderItemBean> workOrderList;
}
