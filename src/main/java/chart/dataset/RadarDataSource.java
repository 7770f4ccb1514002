package chart.dataset;

import com.github.mikephil.charting.data.RadarEntry;

/**
 * Radar sets are fillable line-based sets with web styling added. The lines from the centre and
 * the inner lines in between have separate widths and colours.
 */
public interface RadarDataSource extends FillableDataSet<RadarEntry> {
    /**
     * Returns true if highlighting circle should be drawn, false if not
     *
     * @return
     */
    boolean isDrawHighlightCircleEnabled();

    /**
     * Enables / disables drawing of the web.
     *
     * @param enabled
     */
    void setDrawWeb(boolean enabled);

    /**
     * Returns the stroke width of the highlight circle.
     */
    float getHighlightCircleWidth();

    /**
     * Returns the alpha value of the web
     *
     * @return
     */
    int getWebAlpha();

    /**
     * Returns the width of the web lines that come from the center.
     *
     * @return
     */
    float getWebLineWidth();

    /**
     * Returns the width of the web lines that are in between the lines coming from the center
     *
     * @return
     */
    float getWebLineWidthInner();

    /**
     * Returns the color for the web lines.
     *
     * @return
     */
    int getWebColor();

    /**
     * Returns the color for the web-inner- lines (the ones in between the ones
     * extending from the center
     *
     * @return
     */
    int getWebColorInner();
}
