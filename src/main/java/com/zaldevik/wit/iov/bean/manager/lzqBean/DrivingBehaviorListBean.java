/*
 * Name-value pair for one radar-chart entry, both held as strings.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * 行为分析雷达图的一项
 */
public class DrivingBehaviorListBean implements Serializable {

    private String name;
    private String value;

    /**
     * Leaves both fields null. It lets a reflection-based parser create the object before setting
     * the fields.
     */
    public DrivingBehaviorListBean() {
    }

    /**
     * Builds a filled item in one step, e.g. new DrivingBehaviorListBean(name, "12").
     */
    public DrivingBehaviorListBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
