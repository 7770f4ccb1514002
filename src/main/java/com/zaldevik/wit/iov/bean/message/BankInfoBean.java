/*
 * Serializable holder of three receiver bank strings, each read and written through a matching
 * getter and setter with no validation or trimming, so any of them may be null or empty.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class BankInfoBean implements Serializable {
    /**
     * 收款人全称
     */
    private String rcvrAcctNme;

    /**
     * 收款人账号
     */
    private String rcvrAcctNo;

    /**
     * 收款人开户行
     */
    private String rcvrActopeBankNme;

    public String getRcvrAcctNme() {
        return rcvrAcctNme;
    }

    public String getRcvrAcctNo() {
        return rcvrAcctNo;
    }

    public String getRcvrActopeBankNme() {
        return rcvrActopeBankNme;
    }

    public void setRcvrAcctNme(String rcvrAcctNme) {
        this.rcvrAcctNme = rcvrAcctNme;
    }

    /**
     * The account number is kept as a String, so leading zeros and long digit runs are stored
     * exactly as given.
     */
    public void setRcvrAcctNo(String rcvrAcctNo) {
        this.rcvrAcctNo = rcvrAcctNo;
    }

    public void setRcvrActopeBankNme(String rcvrActopeBankNme) {
        this.rcvrActopeBankNme = rcvrActopeBankNme;
    }
}
