/*
 * Serves the consecutive integers min..max as wheel items, computing each from its index instead
 * of storing them.
 */
package com.tencent.cloud.uikit.widget.pickerview.adapter;

import com.tencent.cloud.uikit.widget.wheelview.adapter.WheelAdapter;

/** Wheel items min..max (inclusive). */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        // A max below min collapses the range to one item: (5, 2) yields only 5.
        this.max = Math.max(min, max);
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Integer getItem(int index) {
        // An out-of-range index falls back to min.
        return index >= 0 && index < getItemsCount() ? min + index : min;
    }

    @Override
    public int indexOf(Integer item) {
        // With min 5, indexOf(7) gives 2.
        return item == null ? -1 : item - min;
    }
}
