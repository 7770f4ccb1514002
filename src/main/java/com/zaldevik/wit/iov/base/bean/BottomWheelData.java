/*
 * Immutable picker option; getLabel and toString both return the constructor's label unchanged.
 */
package com.zaldevik.wit.iov.base.bean;

/**
 * 底部滚轮选项：滚轮按 toString() 显示，返回选项文字
 */
public class BottomWheelData {

    private final String label;

    public BottomWheelData(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
