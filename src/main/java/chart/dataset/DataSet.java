package chart.dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

import chart.components.LegendStyle;
import chart.components.ValueDisplay;
import chart.data.EntrySeries;
import chart.fill.FillFormatter;
import chart.format.SeriesStyle;
import chart.label.EntryLabel;

/**
 * This is the common contract for every chart data set. The typed sub-interfaces in this package
 * add the properties of each chart type.
 */
public interface DataSet<T extends Entry> {

    /****** CALCULATIONS ********/

    /**
     * Calculates the minimum and maximum x and y values.
     */
    void calcMinMax();

    /**
     * Returns the minimum y-value this DataSet holds.
     *
     * @return
     */
    float getYMin();

    /**
     * Returns the maximum y-value this DataSet holds.
     *
     * @return
     */
    float getYMax();

    /**
     * Returns the minimum x-value this DataSet holds.
     *
     * @return
     */
    float getXMin();

    /**
     * Returns the maximum x-value this DataSet holds.
     *
     * @return
     */
    float getXMax();


    /*** GENERAL DATA ACCESS  ***/

    /**
     * Returns the number of values this DataSet represents.
     *
     * @return
     */
    int getEntryCount();

    /**
     * Returns all Entry objects found on the given x-value.
     *
     * @return
     */
    List<T> getEntriesForXValue(float xValue);

    /**
     * Returns the Entry at the given index.
     *
     * @return
     */
    T getEntryForIndex(int index);

    /**
     * Returns the first Entry object found within the Entry array of the
     * requested DataSet on the given x-value.
     *
     * @param xValue the x value to look for
     * @param closestToY if there are multiple y-values for the specified x-value,
     *                   the one closest to the given y-value will be returned.
     * @param rounding Rounding method if exact value was not found
     * @return
     */
    T getEntryForXValue(float xValue, float closestToY, EntrySeries.Rounding rounding);

    /**
     * Returns the Entry found on the given x-value.
     *
     * @param xValue the x value to look for
     * @param closestToY if there are multiple y-values for the specified x-value,
     *                   the one closest to the given y-value will be returned.
     * @return
     */
    T getEntryForXValue(float xValue, float closestToY);

    /**
     * Returns the index of the specified Entry object in the Entry array.
     *
     * @param e
     * @return
     */
    int getEntryIndex(T e);

    /**
     * Returns the index of the Entry that is closest to the given value.
     * If there is no exact match, depending on the rounding the index of the
     * next smaller or the next bigger value is returned.
     *
     * @param yValue the value to find the index for
     * @param closestToY if there are multiple y-values for the specified x-value,
     *                   the one closest to the given y-value will be returned.
     * @param rounding Rounding method if exact value was not found
     * @return the index of the value that was passed, or -1 if Entry does not exist
     */
    int getEntryIndexForX(float yValue, float closestToY, EntrySeries.Rounding rounding);

    /**
     * Returns the label string that describes the DataSet.
     *
     * @return
     */
    String getLabel();

    /**
     * Sets the label string that describes the DataSet.
     *
     * @param label
     */
    void setLabel(String label);

    /*** MODIFICATION FUNCTIONS */

    /**
     * Adds an Entry to the DataSet dynamically.
     *
     * @param e the entry to add
     * @return
     */
    boolean addEntry(T e);

    /**
     * Adds an Entry to the DataSet dynamically, ordered by its x-position.
     *
     * @param e the entry to add
     */
    void addEntryOrdered(T e);

    /**
     * Removes an Entry from the DataSet dynamically.
     *
     * @param entry the entry to remove
     * @return
     */
    boolean removeEntry(T entry);

    /**
     * Removes the last Entry of the DataSet.
     *
     * @return
     */
    boolean removeLast();

    /**
     * Removes the first Entry of the DataSet.
     *
     * @return
     */
    boolean removeFirst();

    /**
     * Checks if this DataSet contains the specified Entry.
     *
     * @param e the entry to check
     * @return
     */
    boolean contains(T e);

    /**
     * Are values visible?
     *
     * @return
     */
    boolean isVisible();

    /**
     * Whether highlight indicator lines are drawn for this set.
     */
    boolean isDrawHighlightIndicators();

    /**
     * This is the single value-text colour. The overload taking an index gives the colour for one
     * entry.
     */
    int getValueTextColor();

    ValueDisplay.Formatter getValueFormatter();

    void setValueFormatter( ValueDisplay.Formatter formatter );

    void setValueTextColor( int color );

    /**
     * @param size the text size, in DP`s
     */
    void setValueTextSize( float size );

    float getValueTextSize();

    void setDrawValues( boolean enabled );

    boolean isDrawLabels();

    float getFormLineWidth();

    /**
     * Toggles the drawing of icons for this DataSet
     *
     * @param enabled
     */
    void setDrawIcons(boolean enabled);

    /**
     * When false, entries of this set are not highlighted.
     */
    boolean isHighlightEnabled();

    /****** COLOR FUNCTIONS *************/

    /**
     * Returns the color at the given index of the DataSet's color array.
     *
     * @param index
     * @return
     */
    int getColorAt(int index);


    int getLastColor();

    /**
     * Entry labels can be read as a whole list, by index, or as the first one only.
     */
    List<EntryLabel> getEntryLabels();

    /**
     * Returns the list of colors of this DataSet.
     *
     * @return
     */
    List<Integer> getColors();

    /**
     * Colour looked up for one entry, alongside getColorAt and getLastColor.
     */
    int getEntryColor(int index);

    /**
     * Sets the list of colors that this DataSet should use for drawing.
     *
     * @param colors
     */
    void setColors(List<Integer> colors);

    /****** VARIOUS MISC FUNCTIONS *************/

    void setVisible( boolean visible );

    void setSelectionRange(float min, float max);

    EntryLabel getFirstLabel();



    boolean isXInRange( float x);


    int getValueTextColor(int index);

    /**
     * @param index the index of the label to return
     * @return
     */
    EntryLabel getEntryLabel(int index);

    /** Returns a typeface object for the value text labels. */
    Typeface getValueTypeface();

    float getFormSize();

    boolean isDrawValuesEnabled();

    /**
     * The parameter name says bold, but any typeface is accepted.
     */
    void setValueTypeface(Typeface bold);

    FillFormatter getFillFormatter();

    void setNormalized(boolean normalized);

    SeriesStyle getStyle();

    LegendStyle.LineType getLineType();

    void setStyle(SeriesStyle form);

    void setFillFormatter(FillFormatter formatter);


    /**
     * Value-text visibility for a single entry, selected by index.
     */
    boolean isValueVisible(int index);

    void clear();

    DashPathEffect getFormLineDashEffect();
}
