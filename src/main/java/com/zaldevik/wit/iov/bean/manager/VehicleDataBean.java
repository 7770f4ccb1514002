/*
 * Holds one data tile for display: a label, a value string, a comparison string, an int image id,
 * and two flags. One flag says whether to show the comparison, and the other says whether it is a
 * rise. The flags default to false, so unless a setter is called the comparison is hidden and
 * treated as not rising.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleDataBean implements Serializable {

    /**
     * 数据对比
     **/
    private String dataCompare;
    /**
     * 文字标签
     **/
    private String dataLabel;
    /**
     * 数值
     **/
    private String dataValue;
    /**
     * 图片
     **/
    private int drawableSrc;
    /**
     * 是否显示对比情况
     **/
    private boolean isCompareVisible;
    /**
     * 是否上升
     **/
    private boolean isRise;

    public String getDataCompare() {
        return dataCompare;
    }

    public String getDataLabel() {
        return dataLabel;
    }

    public String getDataValue() {
        return dataValue;
    }

    public int getDrawableSrc() {
        return drawableSrc;
    }

    /**
     * This getter keeps the field's "is" prefix, while its setter is setCompareVisible. The pair
     * follows the boolean property naming of isX/setX.
     */
    public boolean isCompareVisible() {
        return isCompareVisible;
    }

    public boolean isRise() {
        return isRise;
    }

    /**
     * The setter assigns the field by its own name, since the parameter name differs and no
     * "this." is needed.
     */
    public void setCompareVisible(boolean compareVisible) {
        isCompareVisible = compareVisible;
    }

    public void setDataCompare(String dataCompare) {
        this.dataCompare = dataCompare;
    }

    public void setDataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setDrawableSrc(int drawableSrc) {
        this.drawableSrc = drawableSrc;
    }

    /**
     * Stores the direction flag alone. Nothing checks it against the comparison text in
     * dataCompare.
     */
    public void setRise(boolean rise) {
        isRise = rise;
    }
}
