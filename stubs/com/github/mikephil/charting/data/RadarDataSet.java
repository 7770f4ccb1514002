/*
 * Stand-in for MPAndroidChart (not served by any registry here): one polygon of a radar chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> implements IRadarDataSet {

    private boolean mDrawHighlightCircle;
    private int mHighlightCircleStrokeColor = android.graphics.Color.WHITE;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        mDrawHighlightCircle = enabled;
    }

    public void setHighlightCircleStrokeColor(int color) {
        mHighlightCircleStrokeColor = color;
    }
}
