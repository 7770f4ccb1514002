/*
 * Holds one dictionary entry for a bad driving habit as a serializable bean. Its getters and
 * setters only read and write five fields, with no validation or derived values.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 不良驾驶习惯实体类
 */
public class BadDriveHabitBean implements Serializable {
    /**
     * 字典编码
     */
    private int dictCode;
    /**
     * 字典标签
     */
    private String dictLabel;
    /**
     * 字典排序
     */
    private int dictSort;
    /**
     * 字典键值
     */
    private String dictValue;
    /**
     * 备注
     */
    private String remark;

    /**
     * dictCode is a primitive int, so an entry whose code was never set returns 0 rather than
     * null.
     */
    public int getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    /**
     * This is also an int, so an unset sort order reads 0 and cannot be told apart from one set to
     * 0.
     */
    public int getDictSort() {
        return dictSort;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getRemark() {
        return remark;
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

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
