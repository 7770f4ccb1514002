/*
 * Pairs a state key with its display text, a boolean flag and an optional code.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarStateEntity implements Serializable {
    private String code;
    private boolean flag;
    private String displayValue;
    private String key;
    /**
     * Leaves key, displayValue and code null and flag false.
     */
    public CarStateEntity() {
    }

    public CarStateEntity(String key, String displayValue,boolean flag) {
        this.displayValue = displayValue;
        this.key = key;
        this.flag = flag;
    }

    /**
     * Behaves like the three-argument form with flag false. For example, new CarStateEntity("k",
     * "v") gives key "k", displayValue "v" and flag false. No constructor sets code, so it stays
     * null until setCode is called.
     */
    public CarStateEntity(String key, String displayValue) {
        this.displayValue = displayValue;
        this.key = key;
        this.flag = false;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getKey() {
        return key;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
