/*
 * Mutable pair of a label in codeMsg and a boxed Integer value. The value is null until set, so
 * unboxing it then throws NullPointerException.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * 车队不良行为的一类：名称与车辆数
 */
public class vehicleFeetCenterMeeagesBean implements Serializable {

    private String codeMsg;
    private Integer value;

    public String getCodeMsg() {
        return codeMsg;
    }

    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
