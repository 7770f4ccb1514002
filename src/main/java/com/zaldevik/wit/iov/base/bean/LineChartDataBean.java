/*
 * Mutable holder for one chart line's settings: setters fill it, and chart-building code reads it
 * back through the getters.
 */
package com.zaldevik.wit.iov.base.bean;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * One line of a line chart card: its entries, colour, legend text, whether its points get circles
 * and which y axis it is drawn against.
 */
public class LineChartDataBean {

    /**
     * Null until setEntryList is called; the list is stored by reference, so later changes to it
     * show through.
     */
    private List<Entry> entryList;
    /**
     * A colour int, which stays 0 until it is set.
     */
    private int lineColor;
    private String lineExplain;
    /**
     * Defaults to true, so circles are drawn unless setDrawCircles(false) is called.
     */
    private boolean drawCircles = true;
    /**
     * Defaults to the left axis; set RIGHT to plot this line against the right y axis.
     */
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public List<Entry> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<Entry> entryList) {
        this.entryList = entryList;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public String getLineExplain() {
        return lineExplain;
    }

    public void setLineExplain(String lineExplain) {
        this.lineExplain = lineExplain;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }
}
