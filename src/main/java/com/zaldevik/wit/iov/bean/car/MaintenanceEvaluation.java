/*
 * Pairs an evaluation text value with a checked flag that setCheck can toggle.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 维保评价
 */
public class MaintenanceEvaluation implements Serializable {
    private String value;
    private boolean isCheck;

    public MaintenanceEvaluation() {
    }

    public MaintenanceEvaluation(String value, boolean isCheck) {
        this.value = value;
        this.isCheck = isCheck;
    }


    /**
     * Leaves isCheck at its default false, so this matches the two-argument constructor called
     * with false.
     */
    public MaintenanceEvaluation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
