/*
 * Holds one payer bank-account entry as five String fields, including an id, with direct getters
 * and setters and no checks.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class PayBankInfoBean implements Serializable {

    private String id;
    private String payrAcctNme;
    /**
     * Kept as a String, so leading zeros and long digit runs survive intact, which a numeric type
     * would drop or overflow.
     */
    private String payrAcctNo;
    private String payrActopeBankNme;
    private String payrActopeBankNo;

    public String getId() {
        return id;
    }

    public String getPayrAcctNme() {
        return payrAcctNme;
    }

    public String getPayrAcctNo() {
        return payrAcctNo;
    }

    public String getPayrActopeBankNme() {
        return payrActopeBankNme;
    }

    public String getPayrActopeBankNo() {
        return payrActopeBankNo;
    }

    /**
     * Every setter stores its argument unchanged, null included.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPayrAcctNme(String payrAcctNme) {
        this.payrAcctNme = payrAcctNme;
    }

    public void setPayrAcctNo(String payrAcctNo) {
        this.payrAcctNo = payrAcctNo;
    }

    public void setPayrActopeBankNme(String payrActopeBankNme) {
        this.payrActopeBankNme = payrActopeBankNme;
    }

    public void setPayrActopeBankNo(String payrActopeBankNo) {
        this.payrActopeBankNo = payrActopeBankNo;
    }
}
