/*
 * Holds the rental order counts for each of the statuses 1 to 5, plus one extra vehicle count for
 * status 3. All the counts are text, and nothing here sums or checks them. Adding them with +
 * joins the strings instead of adding numbers, so "2" + "3" gives "23"; parse each count first.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * @Description 租车订单统计信息
 */
public class RentOrderStatisticsBean implements Serializable {

    /**
     * 状态1订单数
     */
    private String status1Count;

    /**
     * 状态2订单数
     */
    private String status2Count;

    /**
     * 状态3车辆数
     */
    private String status3CarCount;

    /**
     * 状态3订单数
     */
    private String status3Count;

    /**
     * 状态4订单数
     */
    private String status4Count;

    /**
     * 状态5订单数
     */
    private String status5Count;

    public String getStatus1Count() {
        return status1Count;
    }

    public String getStatus2Count() {
        return status2Count;
    }

    /**
     * Counts vehicles, not orders, and it is stored separately from status3Count and not derived
     * from it.
     */
    public String getStatus3CarCount() {
        return status3CarCount;
    }

    /**
     * May be null when unset, and Integer.parseInt then throws.
     */
    public String getStatus3Count() {
        return status3Count;
    }

    public String getStatus4Count() {
        return status4Count;
    }

    public String getStatus5Count() {
        return status5Count;
    }

    /**
     * Stores the text as given, with no check that it is a number.
     */
    public void setStatus1Count(String status1Count) {
        this.status1Count = status1Count;
    }

    public void setStatus2Count(String status2Count) {
        this.status2Count = status2Count;
    }

    public void setStatus3CarCount(String status3CarCount) {
        this.status3CarCount = status3CarCount;
    }

    public void setStatus3Count(String status3Count) {
        this.status3Count = status3Count;
    }

    public void setStatus4Count(String status4Count) {
        this.status4Count = status4Count;
    }

    public void setStatus5Count(String status5Count) {
        this.status5Count = status5Count;
    }
}
