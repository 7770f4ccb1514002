/*
 * Shows a full-width calendar popup that allows only single-date selection and keeps a
 * "year/month" title in step with paging. The owner passes a select listener at construction. It
 * can mark days with setSchemeDates from "year-month-day" strings, and can jump to a timestamp
 * with selectDate, which selects that day and scrolls to it.
 */
package com.zaldevik.wit.iov.car.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.CalendarView;
import com.zaldevik.wit.iov.car.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarPickerPopup extends PopupWindow {

    public final CalendarView calendarView;
    public final TextView titleView;
    /**
     * Scheme days keyed by each scheme Calendar's toString(); the map is cleared and rebuilt on
     * every non-empty setSchemeDates call.
     */
    public final Map<String, com.haibin.calendarview.Calendar> calendarSchemes = new HashMap<>();

    public CalendarPickerPopup(@NonNull Activity activity, CalendarView.OnCalendarSelectListener listener) {
        ViewGroup parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View rootContentView = activity.getLayoutInflater().inflate(R.layout.view_date_calendar_picker_popup, parentView, false);
        setContentView(rootContentView);
        calendarView = rootContentView.findViewById(R.id.car_calendar_view);
        calendarView.setOnCalendarSelectListener(listener);
        calendarView.setSelectSingleMode();
        titleView = rootContentView.findViewById(R.id.tv_calendar_title);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);

        // Registered after titleView is assigned, since updateTitle writes to it on every month
        // change.
        calendarView.setOnMonthChangeListener(this::updateTitle);
    }

    public void setSchemeDates(List<String> dates) {
        // A null or empty list returns early and leaves the existing marks in place rather than
        // clearing them.
        if (dates == null || dates.isEmpty()) {
            return;
        }
        calendarSchemes.clear();
        for (String day : dates) {
            // Entries with fewer than three dash-separated parts are skipped, so "5-8" is ignored;
            // a non-numeric part makes parseInt throw, and setSchemeDate is then never reached.
            String[] s = day.split("-");
            if (s.length < 3) {
                continue;
            }
            int year = Integer.parseInt(s[0]);
            int month = Integer.parseInt(s[1]);
            int destDay = Integer.parseInt(s[2]);
            // Two equal Calendar objects are built, one for its key string and one as the value; a
            // repeated date overwrites the earlier entry under the same key.
            calendarSchemes.put(createSchemeDay(year, month, destDay).toString(), createSchemeDay(year,month,destDay));
        }
        calendarView.setSchemeDate(calendarSchemes);
    }

    public final com.haibin.calendarview.Calendar createSchemeDay(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xff4889ee);
        calendar.setScheme("");
        return calendar;
    }

    public final void updateTitle(int year, int month) {
        // Month is not zero-padded, so month 3 shows as ".../3".
        String title = year + "/" + month;
        titleView.setText(title);
    }

    public void selectDate(long timeMillis) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        // java.util.Calendar splits timeMillis using the device default time zone.
        Calendar cal = Calendar.getInstance();
        Date date = new Date(timeMillis);
        cal.setTime(date);
        calendar.setYear(cal.get(Calendar.YEAR));
        // The library Calendar takes a 1-based month.
        calendar.setMonth(cal.get(Calendar.MONTH) + 1);// Calendar.MONTH 从0开始，真实月份要+1
        calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));

        String title = calendar.getYear() + "/" + calendar.getMonth();
        titleView.setText(title);
        // Marks the day as selected first, then scrolls the view to its year, month and day.
        calendarView.setSelectStartCalendar(calendar);
        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }
}
