/*
 * Turns trip and driving-analysis report beans into the label/value/unit rows and text the trip
 * screens show. Which rows appear, and how many decimal digits are reported, depends on the
 * VehicleUtils singleton's experience-mode, oil-car and hybrid flags. formatNumber runs every
 * numeric value: "-" for null, "--" for negative, one decimal at most, and a 万 suffix at ten
 * thousand. The class also formats distances in metres or kilometres, durations as spans with a
 * smaller unit letter, and speed-level proportions for a chart.
 */
package app.trip;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.bean.car.SingleTripReport;
import com.zaldevik.wit.iov.bean.car.SpeedAnalysis;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TripReportFormatter {
    /**
     * Speeds above 200 show as "--". A value of exactly 200 is still shown.
     */
    public static final int speedLimit = 200;
    /**
     * The placeholder used when the whole report is null or a value is negative.
     */
    public final static String emptyValue = "--";

    /**
     * 单次行程数据
     */
    public static List<VehicleDataBean> buildTripItems(SingleTripReport tripReportBean) {
        // Mileage and time rows are always added, and a null report fills every value with "--".
        // The time unit here is minutes.
        List<VehicleDataBean> list = new ArrayList<>();
        //里程, 时长, 油耗

        //单次行程
        list.add(new VehicleDataBean("里程", tripReportBean == null ? emptyValue : formatNumber(tripReportBean.getTotalMile()), "km"));
        list.add(new VehicleDataBean("时长", tripReportBean == null ? emptyValue : formatNumber(tripReportBean.getTotalTime()), "min"));
        //体验模式，或非混动的燃油车
        if (VehicleUtils.getInstance().isExperienceMode() || (VehicleUtils.getInstance().thisCarIsOilCar() && !VehicleUtils.getInstance().thisCarIsHybrid())) {
            // The fuel row appears only in experience mode or for an oil car that is not hybrid,
            // so hybrids get two rows.
            list.add(new VehicleDataBean("油耗", tripReportBean == null ? emptyValue : formatNumber(tripReportBean.getTotalFuel()), "L"));
        }
        return list;
    }

    /**
     * 行程分析报告
     */
    public static List<VehicleDataBean> buildAnalysisItems(DriveAnalysisReport mAnalysisReportBean) {
        List<VehicleDataBean> list = new ArrayList<>();
        // Unlike buildTripItems, any oil car, hybrids included, gets the six-row layout here.
        // Other cars get three rows. Time is in hours.
        if (VehicleUtils.getInstance().thisCarIsOilCar() || VehicleUtils.getInstance().isExperienceMode()) {
            //行驶里程，行驶时长,油耗，平均车速，最高车速，百公里油耗
            list.add(new VehicleDataBean("行驶里程", mAnalysisReportBean == null ? emptyValue : formatNumber(mAnalysisReportBean.getTotalMile()), "km"));
            list.add(new VehicleDataBean("行驶时长", mAnalysisReportBean == null ? emptyValue : formatNumber(mAnalysisReportBean.getTotalTime()), "h"));
            list.add(new VehicleDataBean("油耗", mAnalysisReportBean == null ? emptyValue : formatNumber(mAnalysisReportBean.getTotalFuel()), "L"));
            // An average of 230 shows "--" instead of the number, and the same check applies to
            // the maximum below.
            list.add(new VehicleDataBean("平均车速", (mAnalysisReportBean == null) || (mAnalysisReportBean.getAverageSpeed() > speedLimit) ? emptyValue : formatNumber(mAnalysisReportBean.getAverageSpeed()), "km/h"));
            list.add(new VehicleDataBean("最高车速", (mAnalysisReportBean == null) || (mAnalysisReportBean.getMaxSpeed() > speedLimit) ? emptyValue : formatNumber(mAnalysisReportBean.getMaxSpeed()), "km/h"));
            // Average fuel has no upper bound check. Only null or a negative value gives the
            // placeholder.
            list.add(new VehicleDataBean("百公里油耗", mAnalysisReportBean != null ? formatNumber(mAnalysisReportBean.getAverageFuel()) : emptyValue, "L"));
        } else {
            //行驶里程，行驶时长,平均车速
            list.add(new VehicleDataBean("行驶里程", mAnalysisReportBean == null ? emptyValue : formatNumber(mAnalysisReportBean.getTotalMile()), "km"));
            list.add(new VehicleDataBean("行驶时长", mAnalysisReportBean == null ? emptyValue : formatNumber(mAnalysisReportBean.getTotalTime()), "h"));
            list.add(new VehicleDataBean("平均车速", (mAnalysisReportBean == null) || (mAnalysisReportBean.getAverageSpeed() > speedLimit) ? emptyValue : formatNumber(mAnalysisReportBean.getAverageSpeed()), "km/h"));
        }
        return list;
    }

    /**
     * 格式化，最大单位为km，小于1km, 保留到米
     * 大于等于1km, 最多保留2位小数
     */
    public static String formatDistance(float distanceValue) {
        // Below 1000 the value is cut, not rounded, to whole metres: 999.9 gives "999m".
        if (distanceValue < 1000) {
            return ((int) distanceValue) + "m";
        } else {
            // 1234.5 becomes 1.2345 km and prints "1.23km". "0.##" drops trailing zeros, so 2000
            // prints "2km".
            distanceValue = distanceValue * 0.001f;
            DecimalFormat df = new DecimalFormat("0.##");
            String distance = df.format(distanceValue);
            return distance + "km";
        }
    }

    /**
     * 格式化时间，>=60，展示小时，<60，展示分钟
     */
    public static SpannableStringBuilder formatDuration(double durationValue) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString time2;
        SpannableString time3;

        //小于1小时，显示分钟
        if (durationValue < 60) {
            // "%.0f" rounds to whole minutes, so 59.6 prints "60m" instead of "1h0m".
            String time1 = String.format(Locale.CHINA, "%.0f", durationValue);
            time2 = new SpannableString(time1);

            time3 = new SpannableString("m");

            final RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
            // Only the unit letter is shrunk to 60%. The number keeps the surrounding text size.
            time3.setSpan(relativeSizeSpan, 0, time3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(time2).append(time3);

        } else {
            // Input is in minutes. The total is rounded to whole minutes and then split, so 135.4
            // shows as "2h15m".
            String time1 = Math.round(durationValue) / 60 + "";
            time2 = new SpannableString(time1);

            SpannableString time4 = new SpannableString("h");

            // Minutes are not zero-padded: 125 gives "2h5m", and 60 gives "1h0m".
            String time5 = String.valueOf(Math.round(durationValue) % 60);
            SpannableString time7 = new SpannableString(time5);
            time3 = new SpannableString("m");

            final RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
            time4.setSpan(relativeSizeSpan, 0, time4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A separate span object is used for "m" because both parts go into one builder. A
            // shared span would be moved to the later range, leaving "h" unshrunk.
            time3.setSpan(new RelativeSizeSpan(0.6f), 0, time3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(time2).append(time4).append(time7).append(time3);
        }
        return spannableStringBuilder;
    }

    /**
     * 大于10000，保留1位小数点，后面加万
     */
    public static String formatNumber(Double numberValue) {
        // Null gives a single "-", which differs from the "--" used for negative values.
        if (numberValue == null) {
            return "-";
        }

        String unit = "";
        if (numberValue < 0) {
            return emptyValue;
        } else {
            // For example, 12345 becomes 1.2345 and prints "1.2万".
            if (numberValue >= 10000) {
                numberValue = numberValue / 10000;
                unit = "万";
            } else if (numberValue >= 9999.95) {
                // This catches 9999.95 ≤ x < 10000, which would otherwise round to "10000.0". It
                // prints "1万" instead.
                numberValue = 1.0;
                unit = "万";
            }
        }

        // Whole values print with no decimal: 42.0 gives "42", and 120000 becomes 12.0 and gives
        // "12万".
        if (Math.round(numberValue) - numberValue == 0) {
            return Math.round(numberValue) + unit;
        }

        // One decimal with DecimalFormat's default rounding: 3.46 gives "3.5".
        DecimalFormat df = new DecimalFormat("#0.0");
        String distance = df.format(numberValue);
        // Rounding can produce a whole value, so 2.96 gives "3.0" and is cut to "3".
        if (distance.endsWith(".0")) {
            distance = distance.substring(0, distance.length() - 2);
        }
        return distance + unit;
    }

    /**
     * Only text accepted by isNumeric is parsed, so "1e5", " 5" or null give "-". A negative
     * number such as "-2" passes and then shows "--".
     */
    public static String formatNumberText(String numberText) {
        if (isNumeric(numberText)) {
            final Double val = Double.valueOf(numberText);
            return formatNumber(val);
        } else {
            return "-";
        }
    }

    /**
     * The proportions of speed levels 1 to 5, in the order the report lists its ranges; a level
     * the report lacks is 0.
     */
    public static float[] getSpeedAnalysisData(List<SpeedAnalysis> speedAnalysis) {
        float[] data = new float[5];
        // The loop stops at five entries or at the end of the list, whichever comes first. Extra
        // entries are ignored, and a null list leaves all five values 0.
        for (int i = 0; speedAnalysis != null && i < data.length && i < speedAnalysis.size(); i++) {
            data[i] = (float) speedAnalysis.get(i).getSpeedProportion();
        }
        return data;
    }

    /**
     * The count is 3 in experience mode and 3 for non-hybrid oil cars. It is 2 for hybrids and for
     * cars that are not oil cars.
     */
    public static int getDecimalDigits() {

        if (VehicleUtils.getInstance().isExperienceMode()) {
            return 3;
        }

        if (VehicleUtils.getInstance().thisCarIsOilCar()) {
            if (VehicleUtils.getInstance().thisCarIsHybrid()) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        int i = 0, len = str.length();
        boolean hasNumber = false;
        boolean hasDecimalPoint = false;

        // 检查是否有负号
        if (str.charAt(i) == '-') {
            // A leading minus is skipped, but "-" alone is rejected.
            i++;
            if (len == 1) {
                return false; // 只有一个负号
            }
        }

        // 检查整数部分和小数部分
        for (; i < len; i++) {
            char c = str.charAt(i);

            // Only one point is allowed anywhere, so "1.2.3" is rejected.
            if (c == '.') {
                if (hasDecimalPoint) {
                    return false; // 多个小数点
                }
                hasDecimalPoint = true;
            } else if (!Character.isDigit(c)) {
                // Plus signs, spaces, exponents and separators all fail here.
                return false; // 非数字字符
            } else {
                hasNumber = true;
            }
        }

        // At least one digit is required: "." and "-." fail, while ".5", "5." and "-3.5" pass.
        return hasNumber;
    }
}
