/*
 * Gathers the inputs and selections for one finance calculation: the vehicle name and prices,
 * purchase tax and insurance amounts, the down payment ratio, an interest subsidy plan and limit,
 * the annual rate, the period, the chosen FinanceItemBean and a calculation type. Several fields
 * start with defaults, so a fresh instance already reads a ratio of "0", a period of 12 and type
 * 0. Amounts and rates are Strings, so callers must parse them before doing arithmetic.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class FinanceCountResult implements Serializable {
    /**
     * 汽车名称
     */
    private String vehicleModel;
    /**
     * 车型厂商价
     */
    private String vehicleAmount;
    /**
     * 选配后的车辆总价
     */
    private String vehicleTotalAmount;
    /**
     * 购置税金额
     */
    private String purchaseTaxFinancingAmount;
    /**
     * 保险金额
     */
    private String insureFinancingAmount;
    /**
     * 首付比例
     */
    private String downPaymentRatio = "0";
    /**
     * subsidyInterestPlan is a primitive int, so an unset plan reads as 0, while
     * subsidyInterestLimit and annualInterestRate stay null until set.
     */
    private int subsidyInterestPlan;
    private String subsidyInterestLimit;
    private String annualInterestRate;
    /**
     * The default of 12 applies until setFinancingPeriod is called; no bound is kept, so 0 or a
     * negative period can be stored.
     */
    private int financingPeriod = 12;
    /**
     * Stores the FinanceItemBean reference it is given, not a copy, so changes made through either
     * reference show in both places.
     */
    private FinanceItemBean financeItemBean;
    /**
     * 金融计算的类别
     * 0：本金金额贷款 1：购置税金额贷款 2：保险金额贷款
     */
    private int type = 0;

    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    public String getDownPaymentRatio() {
        return downPaymentRatio;
    }

    public FinanceItemBean getFinanceItemBean() {
        return financeItemBean;
    }

    public int getFinancingPeriod() {
        return financingPeriod;
    }

    public String getInsureFinancingAmount() {
        return insureFinancingAmount;
    }

    public String getPurchaseTaxFinancingAmount() {
        return purchaseTaxFinancingAmount;
    }

    public String getSubsidyInterestLimit() {
        return subsidyInterestLimit;
    }

    public int getSubsidyInterestPlan() {
        return subsidyInterestPlan;
    }

    public int getType() {
        return type;
    }

    public String getVehicleAmount() {
        return vehicleAmount;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleTotalAmount() {
        return vehicleTotalAmount;
    }

    public void setAnnualInterestRate(String annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    /**
     * Replaces the "0" default; a null argument is stored as null.
     */
    public void setDownPaymentRatio(String downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public void setFinanceItemBean(FinanceItemBean financeItemBean) {
        this.financeItemBean = financeItemBean;
    }

    public void setFinancingPeriod(int financingPeriod) {
        this.financingPeriod = financingPeriod;
    }

    public void setInsureFinancingAmount(String insureFinancingAmount) {
        this.insureFinancingAmount = insureFinancingAmount;
    }

    public void setPurchaseTaxFinancingAmount(String purchaseTaxFinancingAmount) {
        this.purchaseTaxFinancingAmount = purchaseTaxFinancingAmount;
    }

    public void setSubsidyInterestLimit(String subsidyInterestLimit) {
        this.subsidyInterestLimit = subsidyInterestLimit;
    }

    public void setSubsidyInterestPlan(int subsidyInterestPlan) {
        this.subsidyInterestPlan = subsidyInterestPlan;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehicleAmount(String vehicleAmount) {
        this.vehicleAmount = vehicleAmount;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleTotalAmount(String vehicleTotalAmount) {
        this.vehicleTotalAmount = vehicleTotalAmount;
    }
}
