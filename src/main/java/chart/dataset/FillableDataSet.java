package chart.dataset;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Adds area fill to line-based sets. LineDataSource and RadarDataSource both extend it.
 */
public interface FillableDataSet<T extends Entry> extends LineBaseDataSet<T> {
    /**
     * Returns true if the DataSet is set to be filled (Drawable or color), false if not.
     *
     * @return
     */
    boolean isFillEnabled();

    /**
     * Sets whether the line chart area should be filled (Drawable or color).
     *
     * @param enabled
     */
    void setFillEnabled( boolean enabled);

    /**
     * Returns the Drawable set to be filled under the line (can return null).
     *
     * @return
     */
    Drawable getFillDrawable();

    /**
     * Returns the color that is used for filling the area under the line chart.
     *
     * @return
     */
    int getFillColor();

    /**
     * Returns the alpha value (transparency) that is used for filling the line
     * surface.
     *
     * @return
     */
    int getFillAlpha();

    /**
     * Width of the line drawn as part of the fill.
     */
    float getFillLineWidth();
}
