/*
 * Mutable setter/getter holder for one radar polygon's entries, colour and legend text; each field
 * starts unset.
 */
package com.zaldevik.wit.iov.base.bean;

import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

/**
 * One polygon of a radar chart card: its values (one per spoke), colour and legend text.
 */
public class RadarChartDataBean {

    /**
     * Null until setRadarEntryList is called and held by reference; the entries' order follows the
     * chart's spokes.
     */
    private List<RadarEntry> radarEntryList;
    /**
     * A colour int, which stays 0 until it is set.
     */
    private int radarColor;
    private String radarExplain;

    public List<RadarEntry> getRadarEntryList() {
        return radarEntryList;
    }

    public void setRadarEntryList(List<RadarEntry> radarEntryList) {
        this.radarEntryList = radarEntryList;
    }

    public int getRadarColor() {
        return radarColor;
    }

    public void setRadarColor(int radarColor) {
        this.radarColor = radarColor;
    }

    public String getRadarExplain() {
        return radarExplain;
    }

    public void setRadarExplain(String radarExplain) {
        this.radarExplain = radarExplain;
    }
}
