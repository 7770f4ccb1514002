/*
 * Holds one dictionary entry as five fields with plain getters and setters. dictCode and dictSort
 * are primitives that read 0 when unset, while dictLabel, dictType and dictValue stay null.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class SysDictDataBean implements Serializable {
    private int dictCode;
    private String dictLabel;
    /**
     * dictSort is only stored here; nothing in this class orders entries by it, so any sorting is
     * left to callers.
     */
    private int dictSort;
    private String dictType;
    private String dictValue;

    public int getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public int getDictSort() {
        return dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictCode(int dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictSort(int dictSort) {
        this.dictSort = dictSort;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
