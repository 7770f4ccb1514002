/*
 * Robolectric tests that build WUI widgets on a plain Activity themed with WUI_Theme, drive them
 * through clicks or direct calls, and check the state and callbacks they produce. setUp gives
 * every test a fresh activity, so no widget state carries from one test to the next. The find
 * helper walks a view tree to reach buttons and inner layouts that the widgets do not hand out,
 * and the tests also read fields such as mRootView, mWheels and mContainer directly.
 */
package com.dortatra.android.wui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;
import com.dortatra.android.wui.widget.dialog.WUIDialogBuilder;
import com.dortatra.android.wui.widget.input.WUIInputLayout;
import com.dortatra.android.wui.widget.picker.WUIDateTimePicker;
import com.dortatra.android.wui.widget.picker.wheel.DateTimeBean;
import com.dortatra.android.wui.widget.picker.wheel.TimeMode;
import com.dortatra.android.wui.widget.picker.wheel.WUIDateTimeWheelLayout;
import com.dortatra.android.wui.widget.tab.WUITab;
import com.dortatra.android.wui.widget.tab.WUITabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The rules of the WUI widgets that the order and purchase screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WuiWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The theme is set before any widget is built, so widgets created later in a test resolve
        // their WUI attributes from it.
        activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.WUI_Theme);
    }

    /**
     * Depth-first, pre-order search that checks the root first and then each child in index order,
     * returning the first match or null. A null text matches on type alone. Otherwise only a
     * TextView whose text, as a String, equals the given text matches, so a view of the right type
     * that is not a TextView is skipped. If two buttons share a label, the one met first in child
     * order wins.
     */
    private static <T extends View> T find(View root, Class<T> type, CharSequence text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dialogActionReportsItsButtonToItsListener() {
        List<Integer> clicks = new ArrayList<>();
        // Only the positive action dismisses the dialog; the negative one only records its button.
        WUIDialog dialog = new WUIDialogBuilder(activity)
                .setTitle("取消订单")
                .setMessage("确定取消该订单吗？")
                .setNegativeAction("取消", (d, which) -> clicks.add(which))
                .setPositiveAction("确定", (d, which) -> {
                    clicks.add(which);
                    d.dismiss();
                })
                .create();
        dialog.show();

        assertEquals("取消订单", dialog.getTitleView().getText().toString());
        // Clicking the positive label must call only the positive listener, so the list ends up
        // with exactly one entry, BUTTON_POSITIVE, and the dialog is closed by that listener's own
        // dismiss call.
        find(dialog.mRootView, TextView.class, "确定").performClick();
        assertEquals(List.of(WUIDialogAction.BUTTON_POSITIVE), clicks);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void inputLayoutKeepsTextWithinMaxLength() {
        // The maxLength of 5 comes from the attribute set, so setText of the 7-character "1234567"
        // keeps only the first five characters.
        WUIInputLayout input = new WUIInputLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "5").build());
        input.setText("1234567");
        assertEquals("12345", input.getText().toString());
    }

    @Test
    public void dateTimeWheelsStayInRangeAndPickerHandsBackTheChoice() {
        List<DateTimeBean> picked = new ArrayList<>();
        // Months are 1-based in DateTimeBean. TimeMode.NONE keeps the picker to date wheels, and
        // the default of 31 December lies inside the range from 15 November 2024 to 10 February
        // 2025.
        WUIDateTimePicker picker = new WUIDateTimePicker.Builder(activity)
                .setTimeMode(TimeMode.NONE)
                .setStartDateTime(new DateTimeBean(2024, 11, 15, 0, 0, 0))
                .setEndDateTime(new DateTimeBean(2025, 2, 10, 0, 0, 0))
                .setDefaultDateTime(new DateTimeBean(2024, 12, 31, 0, 0, 0))
                .setOnDateTimePickListener(picked::add)
                .show();
        // A null text makes find match on type alone, returning the first wheel layout inside the
        // picker.
        WUIDateTimeWheelLayout wheels = find(picker.mRootView, WUIDateTimeWheelLayout.class, null);
        assertNotNull(wheels);
        // November 2024 is the first month offered in 2024
        assertEquals(2, wheels.mWheels[WUIDateTimeWheelLayout.MONTH].mData.size());

        // 2025: only January and February; 31 December becomes the last day in range, 10 February
        wheels.mWheels[WUIDateTimeWheelLayout.YEAR].setSelectedPosition(1);
        assertEquals(2, wheels.mWheels[WUIDateTimeWheelLayout.MONTH].mData.size());
        assertEquals(10, wheels.mWheels[WUIDateTimeWheelLayout.DAY].mData.size());

        // After confirming, idling the main looper runs any posted work, so the listener has been
        // called before the assertions read picked.
        find(picker.mRootView, TextView.class, "确定").performClick();
        ShadowLooper.idleMainLooper();
        // The bean handed back is the clamped selection, 2025-02-10, not the default the picker
        // opened with.
        assertEquals(1, picked.size());
        DateTimeBean bean = picked.get(0);
        assertEquals(2025, bean.getYear());
        assertEquals(2, bean.getMonth());
        assertEquals(10, bean.getDay());
    }

    @Test
    public void tabLayoutKeepsItsTabsAndFollowsThePager() {
        WUITabLayout tabs = new WUITabLayout(activity);
        for (String name : new String[]{"A", "B", "C"}) {
            tabs.addTab(new WUITab.Builder(tabs).setText(name).build());
        }
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The three tabs added by hand are still present after binding the pager, and the second
        // child of mContainer is a TextView labelled B.
        tabs.setupWithViewPager(pager, false);
        assertEquals(3, tabs.getTabCount());
        assertEquals("B", ((TextView) tabs.mContainer.getChildAt(1)).getText().toString());

        // The binding works both ways: clicking the third tab view moves the pager to item 2, and
        // moving the pager to item 1 selects tab 1.
        tabs.mContainer.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
