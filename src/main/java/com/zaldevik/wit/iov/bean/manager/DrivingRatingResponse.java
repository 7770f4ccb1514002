/*
 * One page of rating entries plus a total. The total is a separate int, not derived from the list,
 * so it may differ from list.size().
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 驾驶评分排行
 */
public class DrivingRatingResponse implements Serializable {

    private List<DrivingRatingItemBean> list;
    private int total;

    public List<DrivingRatingItemBean> getList() {
        return list;
    }

    public void setList(List<DrivingRatingItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
