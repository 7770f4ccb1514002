/*
 * Mutable day entry of the fuel trend, with the same shape as the new-energy entry: a statDateSr
 * label and two boxed Doubles.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * 燃油车趋势的一天：里程与平均油耗
 */
public class TrendOilListBean implements Serializable {

    private String statDateSr;
    /**
     * A day missing data can leave these null. Chart code that unboxes them, e.g. double v =
     * getTopValue(), then throws.
     */
    private Double topValue;
    private Double bottomValue;

    public String getStatDateSr() {
        return statDateSr;
    }

    public void setStatDateSr(String statDateSr) {
        this.statDateSr = statDateSr;
    }

    public Double getTopValue() {
        return topValue;
    }

    public void setTopValue(Double topValue) {
        this.topValue = topValue;
    }

    public Double getBottomValue() {
        return bottomValue;
    }

    public void setBottomValue(Double bottomValue) {
        this.bottomValue = bottomValue;
    }
}
