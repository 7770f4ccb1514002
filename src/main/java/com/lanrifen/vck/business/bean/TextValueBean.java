/*
 * Holds twelve independent text values, valueA through valueL, each readable and settable through
 * a plain getter/setter pair with no validation, so null and empty strings pass through unchanged.
 */
package com.lanrifen.vck.business.bean;

public class TextValueBean {
    /**
     * All twelve fields are public, so code may read or assign them directly as well as through
     * the accessors below. Both routes touch the same field, and nothing else in the class reacts
     * to a change.
     */
    public String valueA;
    public String valueB;
    public String valueC;
    public String valueD;
    public String valueE;
    public String valueF;
    public String valueG;
    public String valueH;
    public String valueI;
    public String valueJ;
    public String valueK;
    public String valueL;

    public String getValueH() {
        return valueH;
    }

    public String getValueG() {
        return valueG;
    }

    public String getValueA() {
        return valueA;
    }

    public String getValueD() {
        return valueD;
    }

    public String getValueC() {
        return valueC;
    }

    public String getValueK() {
        return valueK;
    }

    public String getValueL() {
        return valueL;
    }

    public String getValueE() {
        return valueE;
    }

    public String getValueF() {
        return valueF;
    }

    public String getValueJ() {
        return valueJ;
    }

    public String getValueI() {
        return valueI;
    }

    public String getValueB() {
        return valueB;
    }

    /**
     * These setters return void, unlike the chaining setters in the vehicle beans, so each value
     * must be set in its own statement.
     */
    public void setValueH(String valueH) {
        this.valueH = valueH;
    }

    public void setValueG(String valueG) {
        this.valueG = valueG;
    }

    public void setValueA(String valueA) {
        this.valueA = valueA;
    }

    public void setValueD(String valueD) {
        this.valueD = valueD;
    }

    public void setValueC(String valueC) {
        this.valueC = valueC;
    }

    public void setValueK(String valueK) {
        this.valueK = valueK;
    }

    public void setValueL(String valueL) {
        this.valueL = valueL;
    }

    public void setValueE(String valueE) {
        this.valueE = valueE;
    }

    public void setValueF(String valueF) {
        this.valueF = valueF;
    }

    public void setValueJ(String valueJ) {
        this.valueJ = valueJ;
    }

    public void setValueI(String valueI) {
        this.valueI = valueI;
    }

    public void setValueB(String valueB) {
        this.valueB = valueB;
    }
}
