package com.zaldevik.wit.iov.base.bean;

/**
 * One row of a pie chart's legend: a name and its value, marked either by a drawable
 * (drResourceId) or, when legendColor is set, by a dot of that colour.
 */
public class PieChartDataBean {

    private final int drResourceId;
    private final String speed;
    private final float percent;
    private final Integer legendColor;

    public PieChartDataBean(int drResourceId, String speed, float percent) {
        this.drResourceId = drResourceId;
        this.speed = speed;
        this.percent = percent;
        this.legendColor = null;
    }

    public PieChartDataBean(String speed, float percent, int legendColor) {
        this.drResourceId = 0;
        this.speed = speed;
        this.percent = percent;
        this.legendColor = legendColor;
    }

    public int getDrResourceId() {
        return drResourceId;
    }

    public String getSpeed() {
        return speed;
    }

    public float getPercent() {
        return percent;
    }

    public Integer getLegendColor() {
        return legendColor;
    }
}
