/*
 * Carries the page's list along with the total and totalPage counts, each stored as given.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

/**
 * One page of pushed faults.
 */
public class VehicleFaultPushResponse implements Serializable {
    private List<VehicleFaultPushBean> list;
    private long total;
    /**
     * Nothing here checks the counts against the list size; total is a long and totalPage an int,
     * both 0 until set.
     */
    private int totalPage;

    public List<VehicleFaultPushBean> getList() {
        return list;
    }

    public void setList(List<VehicleFaultPushBean> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
