/*
 * Holds one repayment installment of a rental order: agreed and actual dates, amount, overdue fee,
 * status codes, remaining days and a remark, plus the full order as a RentOrderDetailBean.
 * Compared with RentRepaymentListBean, it carries rentalOrderId, overdueFee and the nested order
 * in place of customer name, phone and plates. Accessors only store and return values.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 租赁订单还款信息
 */
public class RentRepaymentDetailBean implements Serializable {

    /**
     * 主键ID
     */
    private String id;

    /**
     * 租车订单ID
     */
    private String rentalOrderId;

    /**
     * 约定还款日期
     */
    private String agreedRepaymentDate;

    /**
     * 还款周期
     */
    private String repaymentPeriod;

    /**
     * 还款金额（元）
     */
    private String repaymentAmount;

    /**
     * 还款状态
     */
    private Integer repaymentStatus;

    /**
     * 逾期状态
     */
    private Integer overdueStatus;

    /**
     * 实际还款日期
     */
    private String actualRepaymentDate;

    /**
     * 逾期费（元）
     */
    private String overdueFee;

    /**
     * 剩余天数
     */
    private Integer remainingDays;

    /**
     * 备注
     */
    private String remark;

    /**
     * 月租金（元）
     */
    private String monthlyRent;

    /**
     * 租车订单信息
     */
    private RentOrderDetailBean order;

    public String getActualRepaymentDate() {
        return actualRepaymentDate;
    }

    public String getAgreedRepaymentDate() {
        return agreedRepaymentDate;
    }

    public String getId() {
        return id;
    }

    public String getMonthlyRent() {
        return monthlyRent;
    }

    /**
     * Returns the nested order by reference; Java-serializing this bean therefore writes the whole
     * order with its lists, and the order's repayment list holds RentRepaymentListBean rows, not
     * this type.
     */
    public RentOrderDetailBean getOrder() {
        return order;
    }

    /**
     * Fee is text and is not derived from the dates or from overdueStatus.
     */
    public String getOverdueFee() {
        return overdueFee;
    }

    public Integer getOverdueStatus() {
        return overdueStatus;
    }

    /**
     * Stored, not computed from agreedRepaymentDate, and null when unset, so check it before
     * unboxing.
     */
    public Integer getRemainingDays() {
        return remainingDays;
    }

    public String getRemark() {
        return remark;
    }

    public String getRentalOrderId() {
        return rentalOrderId;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentPeriod() {
        return repaymentPeriod;
    }

    /**
     * Boxed Integer, independent of overdueStatus; setting one never changes the other.
     */
    public Integer getRepaymentStatus() {
        return repaymentStatus;
    }

    public void setActualRepaymentDate(String actualRepaymentDate) {
        this.actualRepaymentDate = actualRepaymentDate;
    }

    public void setAgreedRepaymentDate(String agreedRepaymentDate) {
        this.agreedRepaymentDate = agreedRepaymentDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthlyRent(String monthlyRent) {
        this.monthlyRent = monthlyRent;
    }

    public void setOrder(RentOrderDetailBean order) {
        this.order = order;
    }

    public void setOverdueFee(String overdueFee) {
        this.overdueFee = overdueFee;
    }

    public void setOverdueStatus(Integer overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public void setRemainingDays(Integer remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Not checked against order.getId(), so the two can point at different orders if set
     * inconsistently.
     */
    public void setRentalOrderId(String rentalOrderId) {
        this.rentalOrderId = rentalOrderId;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentPeriod(String repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    public void setRepaymentStatus(Integer repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

}
