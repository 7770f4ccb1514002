package chart.dataset;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Interface for a candlestick data set.
 */
public interface CandleDataSource extends LineBaseDataSet<CandleEntry> {

    /**
     * Returns the space that is left out on the left and right side of each
     * candle.
     *
     * @return
     */
    float getBarSpace();

    /**
     * Should the candle bars show?
     * When false, only "ticks" will show.
     *
     * @return
     */
    boolean isDrawBody();

    /**
     * Returns the width of the candle-shadow-line in pixels.
     *
     * @return
     */
    float getShadowWidth();

    /**
     * Returns shadow color for all entries
     *
     * @return
     */
    int getShadowColor();

    /**
     * Is the shadow color same as the candle color?
     *
     * @return
     */
    boolean isShadowEnabled();

    /**
     * Returns the color for the decreasing value.
     *
     * @return
     */

    int getDecreasingColor();

    /**
     * Return the increasing color.
     *
     * @return
     */
    int getIncreasingColor();

    /**
     * Returns color for neutral value (open == close)
     *
     * @return
     */
    int getNeutralColor();

    /**
     * Returns the paint style of the candle body.
     *
     * @return
     */
    Paint.Style getBodyStyle();

    /**
     * Returns the paint style of the candle shadow.
     *
     * @return
     */
    Paint.Style getShadowStyle();
}
