/*
 * Shows up to three wheels where each later wheel's list depends on the earlier selections:
 * options2Items is indexed by the first wheel's position, and options3Items by the first and
 * second. setPicker stores the lists, fills the first wheel, hides the wheels whose lists are
 * null, then applies the option1..3 start indexes. Scrolling the first wheel reloads the second
 * and third wheels at index 0, and scrolling the second reloads the third. Confirm reports the
 * current index of all three wheels.
 */
package com.tencent.cloud.uikit.widget.pickerview.view;

import android.widget.LinearLayout;

import com.tencent.cloud.uikit.widget.pickerview.adapter.ArrayWheelAdapter;
import com.tencent.cloud.uikit.widget.pickerview.configure.PickerOptions;
import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels: the second and third show the lists that belong to the item selected
 * in the wheel before. Confirm hands the three selected indexes to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * All three wheels are created up front; a hidden wheel still exists and its index is still
     * reported.
     */
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setAlphaGradient(options.isAlphaGradient);
            // Equal weights split the width among the wheels, and a GONE wheel takes no space.
            wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        wheels[0].setOnItemSelectedListener(index -> {
            // Resets both dependent wheels to their first item; the third uses the second list's
            // index 0.
            setSecond(index, 0);
            setThird(index, 0, 0);
        });
        // Takes the first wheel's current position, so the third list matches both selections.
        wheels[1].setOnItemSelectedListener(index -> setThird(wheels[0].getCurrentItem(), index, 0));
        setSubmitListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                        wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
            }
        });
    }

    public void setPicker(List<T> items) {
        setPicker(items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[1].setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        // The start indexes from the options are applied only after the lists are in place.
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        // Passes the first wheel's position as read back after setting it, so the second list
        // follows what the wheel holds.
        setSecond(wheels[0].getCurrentItem(), option2);
        setThird(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), option3);
    }

    private void setSecond(int option1, int option2) {
        if (options2Items != null) {
            // Example: with the first wheel at 2, this loads options2Items.get(2).
            wheels[1].setAdapter(new ArrayWheelAdapter<>(itemAt(options2Items, option1)));
            wheels[1].setCurrentItem(option2);
        }
    }

    private void setThird(int option1, int option2, int option3) {
        if (options3Items != null) {
            wheels[2].setAdapter(new ArrayWheelAdapter<>(itemAt(itemAt(options3Items, option1), option2)));
            wheels[2].setCurrentItem(option3);
        }
    }

    /**
     * A null outer list, an out-of-range index or a null entry all give an empty list; itemAt of a
     * two-entry list at index 5 is empty.
     */
    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null
                ? lists.get(index) : Collections.<E>emptyList();
    }
}
