package com.zaldevik.wit.iov.car.entity;

/**
 * One figure of a trip or period summary: its label, its formatted value and its unit.
 */
public class VehicleDataBean {

    private final String name;
    private final String value;
    private final String unit;

    public VehicleDataBean(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
