/*
 * Holds one repayment row for list display. It pairs installment data with the customer name,
 * contact phone and plate numbers, and carries no order object or order id. No accessor computes
 * or validates anything; each only assigns or returns its own field. Dates and amounts are text,
 * and the two status codes and remainingDays are boxed Integer values that may be null.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 租赁订单还款信息
 */
public class RentRepaymentListBean implements Serializable {

    /**
     * 主键ID
     */
    private String id;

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
     * 客户名称
     */
    private String customerName;

    /**
     * 租赁车牌号
     */
    private List<String> plateList;

    /**
     * 联系电话
     */
    private String contactPhone;

    public String getActualRepaymentDate() {
        return actualRepaymentDate;
    }

    public String getAgreedRepaymentDate() {
        return agreedRepaymentDate;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    public String getMonthlyRent() {
        return monthlyRent;
    }

    /**
     * Independent of repaymentStatus, so a row can hold any combination of the two codes.
     */
    public Integer getOverdueStatus() {
        return overdueStatus;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null when it was never set.
     */
    public List<String> getPlateList() {
        return plateList;
    }

    /**
     * Stored as given rather than counted from agreedRepaymentDate, so it goes stale unless it is
     * refreshed by whoever fills the row.
     */
    public Integer getRemainingDays() {
        return remainingDays;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Kept separately from monthlyRent, so an installment amount is not assumed to equal the
     * monthly rent.
     */
    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public Integer getRepaymentStatus() {
        return repaymentStatus;
    }

    public void setActualRepaymentDate(String actualRepaymentDate) {
        this.actualRepaymentDate = actualRepaymentDate;
    }

    public void setAgreedRepaymentDate(String agreedRepaymentDate) {
        this.agreedRepaymentDate = agreedRepaymentDate;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthlyRent(String monthlyRent) {
        this.monthlyRent = monthlyRent;
    }

    public void setOverdueStatus(Integer overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    /**
     * Stores the caller's list by reference, so later edits to it show through this row.
     */
    public void setPlateList(List<String> plateList) {
        this.plateList = plateList;
    }

    public void setRemainingDays(Integer remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
