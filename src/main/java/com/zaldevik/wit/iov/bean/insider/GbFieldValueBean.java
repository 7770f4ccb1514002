/*
 * Holds one field of a work-condition record as four independent Strings.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * One field value of a GB32960 work-condition record.
 */
public class GbFieldValueBean implements Serializable {
    private String code;
    /**
     * value and displayValue are stored separately. Nothing here derives the display form from the
     * raw value or attaches unit, so joining displayValue with unit is left to the caller.
     */
    private String value;
    private String displayValue;
    private String unit;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
