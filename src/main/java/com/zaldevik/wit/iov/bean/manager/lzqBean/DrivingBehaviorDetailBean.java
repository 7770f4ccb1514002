/*
 * Mutable name-value pair. The count is held as a String, so summing counts needs parsing, e.g.
 * Integer.parseInt("3"), which throws on null.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * 单车驾驶行为的一类及其次数
 */
public class DrivingBehaviorDetailBean implements Serializable {

    private String name;
    private String value;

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
