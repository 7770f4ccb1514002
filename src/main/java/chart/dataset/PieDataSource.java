/*
 * Declares the pie-specific getters a pie data set adds to DataSet: entry-label and hole flags,
 * slice selection shift and spacing, and maximum angle. It also covers value lines, with their
 * width, colour, offset and length, plus the x and y value positions.
 */
package chart.dataset;

import com.github.mikephil.charting.data.PieEntry;

import chart.data.PieSeries;

/**
 * Interface for the data set used by pie charts.
 */
public interface PieDataSource extends DataSet<PieEntry> {

    boolean isDrawEntryLabels();

    float getSelectionShift();


    float getValueLineOffset();


    float getValueLinePart2Length();


    PieSeries.ValuePosition getXValuePosition();

    PieSeries.ValuePosition getYValuePosition();

    float getMaxAngle();

    float getValueLineWidth();


    int getValueLineColor();


    float getSliceSpace();


    boolean isDrawHoleEnabled();

    boolean isValueLineUseSliceColor();

}
