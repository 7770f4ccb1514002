/*
 * Holds three repayment totals: the number of repayment orders, the number of overdue orders, and
 * the repayment amount. All three are text, and no arithmetic happens here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class RentRepaymentStatisticsBean implements Serializable {

    /**
     * 还款订单数
     */
    private String repaymentCount;

    /**
     * 逾期订单数
     */
    private String overdueCount;

    /**
     * 还款金额（元）
     */
    private String repaymentAmount;

    public String getOverdueCount() {
        return overdueCount;
    }

    /**
     * Text amount; parse it, for example with new BigDecimal, before adding it to other values.
     */
    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentCount() {
        return repaymentCount;
    }

    public void setOverdueCount(String overdueCount) {
        this.overdueCount = overdueCount;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentCount(String repaymentCount) {
        this.repaymentCount = repaymentCount;
    }
}
