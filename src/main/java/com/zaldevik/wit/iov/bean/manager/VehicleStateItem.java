/*
 * Mutable entry of a vehicle-state list holding a key, a name and a display value, all strings.
 * The display value is stored as given, so this class does no formatting.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 车辆状态的一项（键与显示值）
 */
public class VehicleStateItem implements Serializable {

    private String key;
    private String name;
    private String displayValue;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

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
}
