/*
 * Stand-in for MPAndroidChart (not served by any registry here): a series of bars; a gradient, when
 * set, runs from the first colour at the bar's top to the second at its foot.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int[] mGradient;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradient = new int[]{startColor, endColor};
    }

    /** The two gradient colours, or null for plain bars. */
    public int[] getGradientColor() {
        return mGradient;
    }
}
