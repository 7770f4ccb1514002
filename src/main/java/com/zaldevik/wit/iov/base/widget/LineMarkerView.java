/*
 * Chart marker that shows the highlighted entry's Y value in a text view and sits centred just
 * above the touched point.
 */
package com.zaldevik.wit.iov.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zaldevik.wit.iov.base.R;

/**
 * 曲线 Marker
 */
@SuppressLint("ViewConstructor")
public class LineMarkerView extends MarkerView {

    private final TextView tvContent;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public MPPointF getOffset() {
        // Minus half the width and minus the full height put the marker's bottom centre on the
        // point, e.g. an 80x40 marker gets (-40, -40).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String content = "值: " + e.getY();
        tvContent.setText(content);
        // Called after setting the text so the base class measures and lays out the marker with
        // the new text.
        super.refreshContent(e, highlight);
    }
}
