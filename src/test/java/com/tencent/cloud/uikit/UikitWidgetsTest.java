/*
 * Robolectric tests of the UI kit's widgets and of two utility classes. Widgets are driven with
 * synthetic touches, clicks and direct setter calls, and their listener callbacks are recorded as
 * strings in the calls list. JUnit makes a new instance for each test method, so calls starts
 * empty in every test and the assertions can compare it exactly. touch and drag build touch
 * sequences, and refreshLayout builds a PullRefreshLayout that is already measured and laid out,
 * with its listener writing into calls.
 */
package com.tencent.cloud.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.iov.util.AesCompatUtil;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.widget.pickerview.builder.OptionsPickerBuilder;
import com.tencent.cloud.uikit.widget.pickerview.view.OptionsPickerView;
import com.tencent.cloud.uikit.widget.pickerview.view.WheelTime;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The rules of the UI kit's widgets that the screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitWidgetsTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Builds an event at x = 10 and the given y, with equal down and event times and no meta
     * state, then recycles it once it has been dispatched.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The child view becomes the target view, and the layout is measured and placed at 480×800 so
     * that drags have a real size to act on.
     */
    private PullRefreshLayout refreshLayout() {
        PullRefreshLayout layout = new PullRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()));
        layout.setTargetView(layout.getChildAt(0));
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoading() {
                calls.add("loading");
            }
        });
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        return layout;
    }

    /**
     * Sends DOWN, then a MOVE one tenth of the way, then a MOVE at the end, then UP. For example,
     * drag(layout, 100, 700) moves to 160 and then to 700.
     */
    private static void drag(View view, float fromY, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromY);
        touch(view, MotionEvent.ACTION_MOVE, fromY + (toY - fromY) / 10);
        touch(view, MotionEvent.ACTION_MOVE, toY);
        touch(view, MotionEvent.ACTION_UP, toY);
    }

    @Test
    public void pullRefreshHoldsUntilCompleteAndLoadMoreFollowsItsSwitch() {
        PullRefreshLayout layout = refreshLayout();
        // A 600 px downward pull starts a refresh and leaves the content moved down.
        drag(layout, 100, 700);
        assertEquals(Arrays.asList("refresh"), calls);
        assertTrue(layout.getMoveDistance() > 0);
        // A second pull while the first refresh is still running adds no call until
        // refreshComplete returns the move distance to 0.
        drag(layout, 100, 700);
        assertEquals("no second refresh while one runs", 1, calls.size());
        layout.refreshComplete();
        assertEquals(0, layout.getMoveDistance());

        // A 20 px pull is too short to refresh.
        drag(layout, 100, 120);
        assertEquals("a short pull does not refresh", 1, calls.size());

        layout.setLoadMoreEnable(false);
        // An upward pull from 700 to 100 calls onLoading only while load-more is enabled. With
        // refresh disabled, a full downward pull adds nothing.
        drag(layout, 700, 100);
        assertEquals(1, calls.size());
        layout.setLoadMoreEnable(true);
        drag(layout, 700, 100);
        assertEquals(Arrays.asList("refresh", "loading"), calls);
        layout.loadMoreComplete();
        layout.setRefreshEnable(false);
        drag(layout, 100, 700);
        assertEquals(2, calls.size());
    }

    @Test
    public void tabClickSelectsAndReportsThenReselects() {
        CommonTabLayout tabs = new CommonTabLayout(RuntimeEnvironment.getApplication());
        tabs.setTabData(Arrays.asList("a", "b", "c"));
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                calls.add("select" + position);
            }

            @Override
            public void onTabReselect(int position) {
                calls.add("reselect" + position);
            }
        });
        // Clicking the current tab again reports a reselect instead of a select, and only the
        // current tab's view stays selected.
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(2).performClick();
        assertEquals(Arrays.asList("select2", "reselect2"), calls);
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void optionsPickerHandsBackLinkedSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity,
                (o1, o2, o3, v) -> calls.add(o1 + "," + o2 + "," + o3)).build();
        // Linked three-level data: P1 has children C10 and C11, and C11 has D110 and D111.
        picker.setPicker(Arrays.asList("P0", "P1"),
                Arrays.asList(Arrays.asList("C00"), Arrays.asList("C10", "C11")),
                Arrays.asList(Arrays.asList(Arrays.asList("D000")),
                        Arrays.asList(Arrays.asList("D100"), Arrays.asList("D110", "D111"))));
        // Indexes (1,1,1) select P1, C11 and D111 and come back unchanged.
        picker.setSelectOptions(1, 1, 1);
        picker.show();
        assertTrue(picker.isShowing());
        // The first child of the dialog container is the top bar, and its third child is the
        // button that submits the selection.
        ViewGroup bar = (ViewGroup) picker.getDialogContainerLayout().getChildAt(0);
        bar.getChildAt(2).performClick();
        assertEquals(Arrays.asList("1,1,1"), calls);
        assertFalse(picker.isShowing());

        // P0 has only one child and that child has only one item, so each index of 1 is clamped to
        // 0.
        picker.setSelectOptions(0, 1, 1);
        picker.show();
        bar.getChildAt(2).performClick();
        assertEquals("indexes past a shorter list stop at its end", "0,0,0", calls.get(1));
    }

    @Test
    public void wheelTimeKeepsToTheRange() {
        // The flags show only the year, month and day wheels. The range is 10 February to 5 March
        // 2024.
        WheelTime wheelTime = new WheelTime(new LinearLayout(RuntimeEnvironment.getApplication()),
                new boolean[]{true, true, true, false, false, false}, 17, 18);
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.FEBRUARY, 10);
        Calendar end = Calendar.getInstance();
        end.set(2024, Calendar.MARCH, 5);
        wheelTime.setRangDate(start, end);
        // Months go in as 0-based Calendar constants and come out 1-based in getTime. 5 February
        // lies before the range and is raised to 10 February; 31 March is lowered to 5 March, and
        // June is brought back into March.
        wheelTime.setPicker(2024, Calendar.FEBRUARY, 5, 8, 30, 0);
        assertEquals("2024-02-10 08:30:00", wheelTime.getTime());
        wheelTime.setPicker(2024, Calendar.MARCH, 31, 8, 30, 0);
        assertEquals("2024-03-05 08:30:00", wheelTime.getTime());
        wheelTime.setPicker(2024, Calendar.JUNE, 1, 0, 0, 0);
        assertTrue(wheelTime.getTime().startsWith("2024-03-"));
    }

    @Test
    public void storedValuesRoundTripAndFormatChecks() {
        // UtilServices is initialised with the application before AesCompatUtil is used.
        UtilServices.init(RuntimeEnvironment.getApplication());
        String secret = AesCompatUtil.encrypt("token-123");
        assertFalse(secret.contains("token"));
        assertEquals("token-123", AesCompatUtil.decrypt(secret));
        // An empty input encrypts to an empty string, and input that cannot be decrypted also
        // yields an empty string instead of an exception.
        assertEquals("", AesCompatUtil.encrypt(""));
        assertEquals("", AesCompatUtil.decrypt("not encrypted"));

        // The two 17-character strings differ only in the last character, and the one ending in
        // the letter O is rejected.
        assertTrue(PatternMatchingUtils.isVin("LSVAU2180N2183294"));
        assertFalse(PatternMatchingUtils.isVin("LSVAU2180N218329O"));
        // The same 11 digits pass the weak telephone check but fail the strict one.
        assertTrue(PatternMatchingUtils.isWeakTelephone("12345678901"));
        assertFalse(PatternMatchingUtils.isTelephone("12345678901"));
    }

    @Test
    public void toolbarMenusAddedLineUpSideBySide() {
        // ResourcesUtils is initialised before the toolbar is built.
        ResourcesUtils.init(RuntimeEnvironment.getApplication());
        IovToolbar bar = new IovToolbar(RuntimeEnvironment.getApplication());
        TextView first = new TextView(bar.getContext());
        first.setText("first");
        TextView second = new TextView(bar.getContext());
        second.setText("second");
        bar.addMenu(first);
        bar.addMenu(second);
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 720, 96);
        assertTrue(first.getWidth() > 0);
        // Each menu added is placed to the left of the ones before it, so the second menu's right
        // edge is at or before the first menu's left edge.
        assertTrue("the second menu sits left of the first", second.getRight() <= first.getLeft());
    }
}
