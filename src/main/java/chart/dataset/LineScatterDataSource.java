package chart.dataset;

import com.github.mikephil.charting.data.Entry;

import chart.renderer.ScatterShapeRenderer;

/**
 * Interface for a scatter data set.
 */
public interface LineScatterDataSource extends LineBaseDataSet<Entry> {

    /**
     * Returns the size the scattershape will have
     * @return
     */
    float getScatterShapeSize();

    /**
     * Returns the radius of the hole in the shape
     * @return
     */
    float getScatterShapeHoleSize();

    /**
     * Returns the renderer responsible for rendering this DataSet.
     * @return
     */
    ScatterShapeRenderer getScatterShapeRenderer();

    /**
     * The shape type is a plain int, held next to the renderer returned by
     * getScatterShapeRenderer.
     */
    int getScatterShapeType();
}
