/*
 * Presents a full-width popup for choosing a time range, either from three preset tabs or from a
 * custom start and end picked through DatePickerHelper, and exposes the result as millisecond
 * start and end times. Each option and date-field click goes from its listener to a handle method.
 * That method wraps the window, the view and a join point built from a static part into a closure
 * and hands it to SingleClickAspect. The closure then calls a static on...Selected method, which
 * switches the tab or opens a picker. selectTab, setToday, the setters and the picker listener all
 * write startTime and endTime, then call refreshDateTexts to redraw them.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.manager.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;
import java.util.Date;

public class TrackTimePopupWindow extends PopupWindow {
    // Join point descriptions of the click handlers routed through SingleClickAspect
    public static JoinPoint.StaticPart endDateClickPart;
    public static JoinPoint.StaticPart startDateClickPart;
    public static JoinPoint.StaticPart customizeClickPart;
    public static JoinPoint.StaticPart lastSevenDaysClickPart;
    public static JoinPoint.StaticPart lastThreeDaysClickPart;
    public static JoinPoint.StaticPart yesterdayClickPart;
    public final Button confirmButton;
    public final TextView yesterdayText;
    public final TextView lastThreeDaysText;
    public final TextView lastSevenDaysText;
    public final TextView customizeText;
    public final TextView startLabelText;
    public final TextView endLabelText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView tipLabelText;
    /**
     * Starts at -1 so the constructor's selectTab(0) is not skipped by the same-tab check. Values
     * 0 to 3 map to the day tab, the three-day tab, the seven-day tab and the custom tab.
     */
    public int selectedTab = -1;
    /**
     * Range bounds in epoch milliseconds, shown by refreshDateTexts and read through the getters.
     * Only the picker listener checks that startTime is not after endTime.
     */
    public long startTime;
    public long endTime;
    public final Activity activity;
    public DatePickerHelper datePickerHelper;
    /**
     * Chooses whether tab 0 uses day offset 0 or -1, and which of two labels yesterdayText shows.
     */
    public boolean isToday;
    /**
     * When set, pickers offer a window from 365 days back to one day ahead and keep the exact
     * picked time. Otherwise picked dates are widened to the day's start and end bounds.
     */
    public boolean limitDateRange;

    static {
        // Must run before any handle method, since each of them builds its join point from these
        // static parts.
        initJoinPointParts();
    }

    public TrackTimePopupWindow(@NonNull Activity context) {
        this(context, false);
    }

    public TrackTimePopupWindow(@NonNull Activity context, boolean isToday) {
        super();
        this.activity = context;
        this.isToday = isToday;
        // The content view is inflated against the activity's content frame so its layout params
        // resolve, but it is not attached there; the popup takes it through setContentView.
        ViewGroup root = (ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_track_time, root, false);
        confirmButton = contentView.findViewById(R.id.bt_right);
        yesterdayText = contentView.findViewById(R.id.tv_yesterday);
        lastThreeDaysText = contentView.findViewById(R.id.tv_last_three_days);
        lastSevenDaysText = contentView.findViewById(R.id.tv_last_seven_days);
        customizeText = contentView.findViewById(R.id.tv_customize);
        startLabelText = contentView.findViewById(R.id.tv_label_start);
        endLabelText = contentView.findViewById(R.id.tv_label_end);
        startDateText = contentView.findViewById(R.id.tv_date_start);
        endDateText = contentView.findViewById(R.id.tv_date_end);
        tipLabelText = contentView.findViewById(R.id.tv_tip_label);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(false);
        // Listeners are bound and the tab-0 label is set before selectTab(0), which then fills
        // startTime and endTime and draws them.
        bindListeners();
        selectTab(0);
    }

    /**
     * Static targets called by the closures, each mapping a click to a tab index or a picker mode.
     * Here the click goes to tab 3, which reveals the date fields and keeps the current range.
     */
    public static final void onCustomizeSelected(TrackTimePopupWindow window, View view, JoinPoint joinPoint) {
        window.selectTab(3);
    }

    /**
     * Opens the picker for the start bound; the end-date handler below passes false for the end
     * bound.
     */
    public static final void onStartDateSelected(TrackTimePopupWindow window, View view, JoinPoint joinPoint) {
        window.showDatePicker(true);
    }

    public static final void onEndDateSelected(TrackTimePopupWindow window, View view, JoinPoint joinPoint) {
        window.showDatePicker(false);
    }

    /**
     * Builds one static part per click lambda from a shared Factory. The descriptor arguments are
     * consumed by the AspectJ runtime and are kept as they stand.
     */
    public static void initJoinPointParts() {
        Factory factory = new Factory("TrackTimePopupWindow.java", TrackTimePopupWindow.class);
        endDateClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$5", "com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow",
                "android.view.View", "view", "", "void"), 89);
        startDateClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$4", "com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow",
                "android.view.View", "view", "", "void"), 88);
        customizeClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$3", "com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow",
                "android.view.View", "view", "", "void"), 86);
        lastSevenDaysClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$2", "com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow",
                "android.view.View", "view", "", "void"), 85);
        lastThreeDaysClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$1", "com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow",
                "android.view.View", "view", "", "void"), 84);
        yesterdayClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$0", "com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow",
                "android.view.View", "view", "", "void"), 83);
    }

    public static final void onYesterdaySelected(TrackTimePopupWindow window, View view, JoinPoint joinPoint) {
        window.selectTab(0);
    }

    public static final void onLastThreeDaysSelected(TrackTimePopupWindow window, View view, JoinPoint joinPoint) {
        window.selectTab(1);
    }

    public static final void onLastSevenDaysSelected(TrackTimePopupWindow window, View view, JoinPoint joinPoint) {
        window.selectTab(2);
    }

    /**
     * Only affects pickers opened after this call, because showDatePicker reads the flag each time
     * it opens.
     */
    public void setLimitDateRange(boolean limitDateRange) {
        this.limitDateRange = limitDateRange;
    }

    /**
     * Does nothing when the flag is unchanged. Otherwise it swaps the tab-0 label and, only while
     * tab 0 is selected, recomputes the range the same way selectTab(0) does; other tabs keep
     * their range.
     */
    public void setToday(boolean today) {
        if (isToday != today) {
            isToday = today;
            yesterdayText.setText(isToday ? "今日" : "昨日");
            if (selectedTab == 0) {
                long timeMillis = DateTimeUtils.getIntervalDayTime(isToday ? 0 : -1);
                startTime = DateTimeUtils.getMillisOnZero(timeMillis);
                endTime = DateTimeUtils.getMillisOnEndByDay(timeMillis);
                refreshDateTexts();
            }
        }
    }

    /**
     * Writes the bound directly, with no ordering check or week clamp, then redraws both texts.
     * setStartTime behaves the same way.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        refreshDateTexts();
    }

    /**
     * Replaces any earlier confirm listener; callers usually read the range through getStartTime
     * and getEndTime.
     */
    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        confirmButton.setOnClickListener(confirmClickListener);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        refreshDateTexts();
    }

    /**
     * Re-selecting the current tab returns early, so a repeat click neither recomputes a preset
     * range nor clears a custom one.
     */
    public final void selectTab(int tabIndex) {
        if (selectedTab == tabIndex) {
            return;
        }
        selectedTab = tabIndex;
        yesterdayText.setSelected(selectedTab == 0);
        lastThreeDaysText.setSelected(selectedTab == 1);
        lastSevenDaysText.setSelected(selectedTab == 2);
        customizeText.setSelected(selectedTab == 3);

        // The date labels, date fields and tip are visible only on the custom tab.
        startLabelText.setVisibility(selectedTab == 3 ? View.VISIBLE : View.GONE);
        endLabelText.setVisibility(selectedTab == 3 ? View.VISIBLE : View.GONE);
        startDateText.setVisibility(selectedTab == 3 ? View.VISIBLE : View.GONE);
        endDateText.setVisibility(selectedTab == 3 ? View.VISIBLE : View.GONE);
        tipLabelText.setVisibility(selectedTab == 3 ? View.VISIBLE : View.GONE);

        switch (selectedTab) {
            case 0: {
                // Tab 0 covers one day: getMillisOnZero and getMillisOnEndByDay give the start and
                // end bounds of the day chosen by the isToday offset.
                long targetTime = DateTimeUtils.getIntervalDayTime(isToday ? 0 : -1);
                startTime = DateTimeUtils.getMillisOnZero(targetTime);
                endTime = DateTimeUtils.getMillisOnEndByDay(targetTime);
                break;
            }
            case 1: {
                // Tabs 1 and 2 both end at the current day's end bound. They start at the zero
                // bound of offset -2 or -6, so the ranges cover three and seven calendar days,
                // counting the current day.
                long threeDaysAgo = DateTimeUtils.getIntervalDayTime(-2);
                startTime = DateTimeUtils.getMillisOnZero(threeDaysAgo);
                endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
                break;
            }
            case 2: {
                long sevenDaysAgo = DateTimeUtils.getIntervalDayTime(-6);
                startTime = DateTimeUtils.getMillisOnZero(sevenDaysAgo);
                endTime = DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis());
                break;
            }
            // startTime and endTime keep whatever the previous tab left, and the now visible date
            // fields show those values.
            case 3:
                // custom range, no preset dates
                break;
        }
        refreshDateTexts();
    }

    public final void handleYesterdayClick(View view) {
        try {
            // The array order (window, view, join point) must match the indices that the closure's
            // run method casts. The handler runs only if SingleClickAspect's around advice
            // proceeds into the closure.
            Object[] args = {this, view, Factory.makeJP(yesterdayClickPart, this, this, view)};
            // linkClosureAndJoinPoint ties the closure to its join point so the advice can proceed
            // into it; its int argument is kept as it stands.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new YesterdayClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, escapes unwrapped through sneakyThrow. The throw
            // keyword only ends the flow here, since sneakyThrow itself always throws.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same routing as handleYesterdayClick, using the three-day closure and its static part.
     */
    public final void handleLastThreeDaysClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(lastThreeDaysClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new LastThreeDaysClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same routing as handleYesterdayClick, using the seven-day closure and its static part.
     */
    public final void handleLastSevenDaysClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(lastSevenDaysClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new LastSevenDaysClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same routing as handleYesterdayClick, using the customize closure and its static part.
     */
    public final void handleCustomizeClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(customizeClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new CustomizeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same routing, but the closure opens the start picker instead of switching tabs.
     */
    public final void handleStartDateClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(startDateClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new StartDateSelectClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same routing, but the closure opens the end picker instead of switching tabs.
     */
    public final void handleEndDateClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(endDateClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new EndDateSelectClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Whole days are counted by integer division, so only spans of 8 days or more are clamped, to
     * exactly 7 days from the bound just picked. Example: start day 1 00:00 and end day 10
     * 23:59:59.999 give 9 days. Picking start sets the end to day 8 00:00; picking end moves the
     * start back 7 days from the end.
     */
    public final void keepWithinWeek(boolean isStartPicked) {
        long daysDiff = (endTime - startTime) / (24 * 3600 * 1000);
        if (daysDiff > 7) {
            if (isStartPicked) {
                // The int product is 604,800,000, which stays below the int maximum, so nothing
                // overflows before it is widened to long.
                endTime = startTime + (7 * 24 * 3600 * 1000);
            } else {
                startTime = endTime - (7 * 24 * 3600 * 1000);
            }
        }
    }

    public final void showDatePicker(final boolean isStartPicked) {
        // The helper is created lazily and reused each time a picker opens later.
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        long currentTime = new Date().getTime();
        long initialDate = currentTime;
        // The picker opens on the current bound when that bound is positive, and on the current
        // time otherwise.
        if (isStartPicked && startTime > 0) {
            initialDate = startTime;
        } else if (!isStartPicked && endTime > 0) {
            initialDate = endTime;
        }
        String pickerTitle = isStartPicked ? "开始时间" : "结束时间";
        Calendar minDate = null;
        Calendar maxDate = null;
        // Limits are recomputed from the current time at each opening: 365 days back and one day
        // ahead.
        if (limitDateRange) {
            minDate = Calendar.getInstance();
            minDate.add(Calendar.DAY_OF_YEAR, -365);
            maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_YEAR, 1);
        }
        DatePickerHelper.OnDatePickedListener listener = new DatePickerHelper.OnDatePickedListener() {
            @Override public void onDatePicked(Date date) {
                long pickedTime = date.getTime();
                if (isStartPicked) {
                    // A start later than the end, or an end earlier than the start, shows a toast
                    // and leaves both bounds unchanged; equal values are accepted.
                    if (pickedTime > endTime) {
                        StateToast.show(activity, "开始时间不能大于结束时间");
                        return;
                    }
                    // Without the limit the pick is widened to the day's zero bound; with it the
                    // exact picked time is kept. The end bound is handled the same way below.
                    startTime = limitDateRange ? pickedTime : DateTimeUtils.getMillisOnZero(pickedTime);
                } else {
                    if (startTime > pickedTime) {
                        StateToast.show(activity, "开始时间不能大于结束时间");
                        return;
                    }
                    endTime = limitDateRange ? pickedTime : DateTimeUtils.getMillisOnEndByDay(pickedTime);
                }
                // The week clamp is anchored on the bound just picked, so the other bound is the
                // one that moves.
                keepWithinWeek(isStartPicked);
                refreshDateTexts();
            }
        };
        // Limited mode uses a different picker view, one that takes the min and max calendars.
        if (limitDateRange) {
            datePickerHelper.showSecondDatePickerView(activity, pickerTitle, initialDate, minDate, maxDate, listener);
        } else {
            datePickerHelper.showSpecificDatePickerView(activity, pickerTitle, initialDate, listener);
        }
    }

    public final void refreshDateTexts() {
        // Both bounds are always redrawn together with seconds precision, whichever one changed.
        startDateText.setText(DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd HH:mm:ss"));
        endDateText.setText(DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm:ss"));
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public final void bindListeners() {
        // setToday later swaps this same label when the flag changes.
        yesterdayText.setText(isToday ? "今日" : "昨日");
        yesterdayText.setOnClickListener(view -> handleYesterdayClick(view));
        lastThreeDaysText.setOnClickListener(view -> handleLastThreeDaysClick(view));
        lastSevenDaysText.setOnClickListener(view -> handleLastSevenDaysClick(view));
        customizeText.setOnClickListener(view -> handleCustomizeClick(view));
        // Marks tab 0 selected ahead of selectTab(0), which sets the same state again.
        yesterdayText.setSelected(true);
        startDateText.setOnClickListener(view -> handleStartDateClick(view));
        endDateText.setOnClickListener(view -> handleEndDateClick(view));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked throwables leave
        // undeclared. The generic cast is unchecked and does no runtime conversion.
        throw (T) thrown;
    }
}
