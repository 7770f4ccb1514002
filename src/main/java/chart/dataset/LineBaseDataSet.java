package chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Interface for line-, candle-, scatter- and fillable data sets.
 *
 * @param <T> The type of the Entry that this data set holds.
 */
public interface LineBaseDataSet<T extends Entry> extends IndexedDataSet<T> {


    /**
     * Returns the dash path effect used for the highlight lines.
     *
     * @return
     */
    DashPathEffect getHighlightDashPathEffect();

    /**
     * Vertical and horizontal highlight lines are switched independently.
     */
    boolean isDrawVerticalHighlightIndicator();

    boolean isDrawHorizontalHighlightIndicator();

    /**
     * Returns the line width used for highlighting.
     *
     * @return
     */
    float getHighlightLineWidth();
}
