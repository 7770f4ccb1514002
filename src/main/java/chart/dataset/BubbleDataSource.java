package chart.dataset;

import com.github.mikephil.charting.data.BubbleEntry;

/**
 * Interface for a bubble data set.
 */
public interface BubbleDataSource extends IndexedDataSet<BubbleEntry> {

    /**
     * Sets the width used for drawing borders around the bubbles.
     *
     * @param width a float value for the width in dp
     */
    void setHighlightSize( float width );

    /**
     * Returns the width used for drawing borders around the bubbles.
     *
     * @return
     */
    float getHighlightSize();

    /**
     * If this is set to true, the size of the BubbleEntries can be smaller than
     * 1f. If false, no value smaller than 1f is allowed for BubbleEntry size.
     *
     * @return
     */
    boolean isScaleEnabled();

    /**
     * Returns the scale applied to the bubble sizes.
     *
     * @return
     */
    float getSizeScale();
}
