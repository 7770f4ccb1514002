package chart.dataset;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Interface for a bar data set.
 */
public interface BarDataSource extends IndexedDataSet<BarEntry> {

    /**
     * Returns the stack-size of the data set.
     *
     * @return
     */
    int getStackSize();

    /**
     * Returns true if this DataSet is stacked or not.
     *
     * @return
     */
    boolean isStacked();

    /**
     * Returns the alpha value used to draw the highlight.
     *
     * @return
     */
    int getHighlightAlpha();

    /**
     * Returns the labels used for the different value bars of a stacked bar
     * entry.
     *
     * @return
     */
    String[] getStackLabels();

    /**
     * Returns the count of possible stack labels.
     *
     * @return
     */
    int getStackLabelCount();

    /**
     * Returns the color drawing the border lines around the bars.
     *
     * @return
     */
    int getBarBorderColor();

    /**
     * Returns the stroke-width the border of the bars should have.
     *
     * @return
     */
    float getBarBorderWidth();
}
