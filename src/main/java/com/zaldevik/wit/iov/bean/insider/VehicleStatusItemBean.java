/*
 * Holds one status entry's name, display value and unit as three independent Strings.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * One status value of a vehicle status group.
 */
public class VehicleStatusItemBean implements Serializable {
    private String name;
    /**
     * displayValue and unit are separate Strings, each null until set; nothing here joins them.
     */
    private String displayValue;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
