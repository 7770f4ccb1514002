/*
 * Stand-in for MPAndroidChart (not served by any registry here): turns values into the texts shown on
 * axes and over the data. Override what you need.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    private static final DecimalFormat FORMAT = new DecimalFormat("0.#");

    public String getFormattedValue(float value) {
        return FORMAT.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
