package chart.dataset;

import com.github.mikephil.charting.data.Entry;

/**
 * Interface for data sets that add an index count to DataSet.
 */
public interface IndexedDataSet<T extends Entry> extends DataSet<T> {

    /**
     * Adds an index count to DataSet. Bar, bubble and all line-based sets inherit it.
     */
    int getIndexCount();
}
