/*
 * Serializable item with a title, a description and an int functionBgRes, all three stored and
 * returned as given.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class FunctionItemBean implements Serializable {
    private String functionTitle;
    private String functionDesc;
    /**
     * A plain int with no initializer, so a bean built without setFunctionBgRes carries 0.
     */
    private int functionBgRes;

    public int getFunctionBgRes() {
        return functionBgRes;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public String getFunctionTitle() {
        return functionTitle;
    }

    public void setFunctionBgRes(int functionBgRes) {
        this.functionBgRes = functionBgRes;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public void setFunctionTitle(String functionTitle) {
        this.functionTitle = functionTitle;
    }
}
