/*
 * Describes one vehicle warning as a type code, a description and a list of integer exception-item
 * codes, with chaining setters and a one-line toString.
 */
package com.lanrifen.vck.business.bean;

import java.io.Serializable;
import java.util.List;

//车辆警告pojo
public class VehicleWarnBean implements Serializable {
    /**
     * Defaults to 0 until setType is called.
     */
    private int type = 0; //警告类型
    private String description; // 描述
    private List<Integer> exceptionItem; // 异常项

    public String getDescription() {
        return description;
    }

    public List<Integer> getExceptionItem() {
        return exceptionItem;
    }

    public int getType() {
        return type;
    }

    public VehicleWarnBean setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getExceptionItem() and toString. Null is accepted and prints as null.
     */
    public VehicleWarnBean setExceptionItem(List<Integer> exceptionItem) {
        this.exceptionItem = exceptionItem;
        return this;
    }

    public VehicleWarnBean setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return "VehicleWarnBean" +
                "{" +
                "type=" + type +
                ", description='" + description + '\'' +
                ", exceptionItem=" + exceptionItem +
                '}';
    }
}
