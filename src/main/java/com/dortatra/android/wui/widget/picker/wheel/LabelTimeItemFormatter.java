/*
 * Formats each time part as the unpadded number plus a Chinese unit character, so 9 hours shows as
 * "9时" and 5 minutes as "5分".
 */
package com.dortatra.android.wui.widget.picker.wheel;

public class LabelTimeItemFormatter implements TimeItemFormatter {
    @Override
    public String formatHour(int hour) {
        return hour + "时";
    }

    @Override
    public String formatMinute(int minute) {
        return minute + "分";
    }

    @Override
    public String formatSecond(int second) {
        return second + "秒";
    }
}
