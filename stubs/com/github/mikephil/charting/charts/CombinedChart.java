/*
 * Stand-in for MPAndroidChart (not served by any registry here): bars and lines in one chart, drawn
 * in the order set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    /**
     * Only BAR and LINE exist in this stub; MPAndroidChart's DrawOrder also has BUBBLE, CANDLE and
     * SCATTER.
     */
    public enum DrawOrder {
        BAR, LINE
    }

    private DrawOrder[] mDrawOrder;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        mDrawOrder = order;
    }

    @Override
    protected BarData getBarData() {
        return mData.getBarData();
    }

    @Override
    protected void drawData(Canvas c) {
        DrawOrder[] order = mDrawOrder == null ? DrawOrder.values() : mDrawOrder;
        for (DrawOrder o : order) {
            if (o == DrawOrder.BAR && mData.getBarData() != null) {
                drawBars(c, mData.getBarData());
            } else if (o == DrawOrder.LINE && mData.getLineData() != null) {
                drawLines(c, mData.getLineData());
            }
        }
    }
}
