package chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import chart.data.LineSeries;
import chart.format.DrawMode;

/**
 * Interface for a line data set.
 */
public interface LineDataSource extends FillableDataSet<Entry> {
    /**
     * Returns the circle color at the given index.
     *
     * @param index
     */
    int getCircleColor(int index);

    /**
     * Returns the number of circle colors this DataSet contains.
     *
     * @return
     */
    int getCircleColorCount();

    boolean isDrawCircles();

    /**
     * Returns the mode that is used for drawing the line of the data.
     */
    LineSeries.Mode getMode();

    /**
     * Deprecated; getMode reports how the line is drawn.
     */
    @Deprecated
    boolean isDrawCubicEnabled();

    /**
     * Returns the intensity of the cubic lines.
     */
    float getCubicIntensity();

    boolean isDrawCircleHole();

    DrawMode getDrawMode();

    float getCircleRadius();

    boolean isDashedLine();

    DashPathEffect getDashPathEffect();

    /**
     * Deprecated; FillableDataSet already declares isFillEnabled.
     */
    @Deprecated
    boolean isDrawFilled();

    int getCircleHoleColor();

    float getCircleHoleRadius();
}
