/*
 * Holds four string values as a serializable, mutable record. Each value has a getter and setter
 * that neither check nor convert it. Every field stays null until its setter runs. No
 * serialVersionUID is declared, so Java serialization uses the default one it computes from the
 * class.
 */
package com.zaldevik.wit.iov.bean.stat;

import java.io.Serializable;

/**
 * <p>Description: 使用类别</p>
 */
public class UsageFunctionBean implements Serializable {
    private String dictSort;
    private String dictValue;
    private String functionCategory;
    private String functionName;

    public String getDictSort() {
        return dictSort;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getFunctionCategory() {
        return functionCategory;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setDictSort(String dictSort) {
        this.dictSort = dictSort;
    }
    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setFunctionCategory(String functionCategory) {
        this.functionCategory = functionCategory;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
