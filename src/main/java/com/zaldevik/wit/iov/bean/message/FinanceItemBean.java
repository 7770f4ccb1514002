/*
 * Describes one financing offer: a long id, the institution, three interest rates (low,
 * non-discounted and zero), a credit limit, a financing ceiling, extra financing terms, an
 * explanation text and an int type code. Every value passes through unchanged, and the rates and
 * limits are Strings, so parsing and range checks fall to callers.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class FinanceItemBean implements Serializable {
    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long id;
    private String institution;
    /**
     * The three rate fields sit side by side and this class does not choose among them; type is
     * the only field that marks which kind of rate applies.
     */
    private String lowInterestRate;
    private String nodiscountInterestRate;
    private String zeroInterestRate;
    private String creditLimit;
    private String financingCeiling;
    private String addFinancingTerms;
    private String illustrate;
    /**
     * 0 : 正常利率   1：零息优惠利率
     */
    private int type;

    public String getAddFinancingTerms() {
        return addFinancingTerms;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getFinancingCeiling() {
        return financingCeiling;
    }

    public long getId() {
        return id;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public String getInstitution() {
        return institution;
    }

    public String getLowInterestRate() {
        return lowInterestRate;
    }

    public String getNodiscountInterestRate() {
        return nodiscountInterestRate;
    }

    /**
     * type reads 0 when never set, which matches the first code listed on the field.
     */
    public int getType() {
        return type;
    }

    public String getZeroInterestRate() {
        return zeroInterestRate;
    }

    public void setAddFinancingTerms(String addFinancingTerms) {
        this.addFinancingTerms = addFinancingTerms;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setFinancingCeiling(String financingCeiling) {
        this.financingCeiling = financingCeiling;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setLowInterestRate(String lowInterestRate) {
        this.lowInterestRate = lowInterestRate;
    }

    public void setNodiscountInterestRate(String nodiscountInterestRate) {
        this.nodiscountInterestRate = nodiscountInterestRate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZeroInterestRate(String zeroInterestRate) {
        this.zeroInterestRate = zeroInterestRate;
    }
}
