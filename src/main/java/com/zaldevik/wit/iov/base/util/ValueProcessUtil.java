/*
 * Formats nullable numbers and strings for display, using "-" or "0" for missing values, and
 * builds SpannableStringBuilder text in which a value is followed by a smaller unit. The
 * formatValueWithUnit overloads all funnel into the six-argument form, filling in no bold, a 0.6
 * unit ratio, no typeface and no color. The decimal formatters round with String.format and trim
 * trailing zeros through removeZeroOnEndString.
 */
package com.zaldevik.wit.iov.base.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

import com.zaldevik.wit.iov.base.base.CustomTypefaceSpan;

import java.util.Locale;

public class ValueProcessUtil {

    /**
     * 数据处理
     *
     * @param value 需要处理的数据，先强制转换为 string
     * @return 处理后的 string
     */
    public static String formatDataValue(Long value) {
        if (value == null) return "-";
        return String.valueOf(value);
    }

    /**
     * 字符串处理，为空时返回 '-'
     *
     * @param value 需要处理的数据
     * @return 处理后的 string
     */
    public static String formatString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        } else {
            return value;
        }
    }

    /**
     * 将数据和单位组合在一起并使单位变小
     *
     * @param value 需要拼接的数据，先强制转换为 long
     * @param unit  单位
     * @return 拼接后的 SpannableStringBuilder
     */
    public static SpannableStringBuilder formatValueWithUnit(Long value, String unit) {
        // A null value is shown as "0" here, whereas a null or empty string passed to the String
        // overloads shows "-".
        long realValue = 0;
        if (value != null) realValue = value;
        return formatValueWithUnit(String.valueOf(realValue), unit);
    }

    /**
     * @param value 需要处理的数据，若 null 返回 '-'
     * @return 处理后的数据
     */
    public static String formatString(Integer value) {
        if (value == null) return "-";
        return value.toString();
    }

    /**
     * 数据处理
     * ＜1万  保留两位小数点
     * ≥1万  除以1万后保留两位小数点 + 万
     *
     * @param value 需要处理的数据
     * @return 处理后的 SpannableStringBuilder
     */
    public static SpannableStringBuilder formatDataValue(Double value) {
        if (value == null) return new SpannableStringBuilder("-");
        // 处理格式为 保留两位小数点且去掉末尾的0
        if (value < 10000) {
            return new SpannableStringBuilder(removeZeroOnEndString(String.format(Locale.CHINA, "%.2f", value)));
        }
        // 处理格式为 数值+万
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ssStr01;
        SpannableString ssStr02;
        // Larger values are divided by 10000 and trimmed the same way, with the suffix drawn at
        // 0.6 size: 12345.678 gives "1.23", and 30000 gives "3.00" and then "3".
        ssStr01 = new SpannableString(removeZeroOnEndString(String.format(Locale.CHINA, "%.2f", value / 10000)));
        ssStr02 = new SpannableString("万");
        ssStr02.setSpan(new RelativeSizeSpan(0.6f), 0, ssStr02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssStr01).append(ssStr02);
        return ssb;
    }

    public static SpannableStringBuilder formatValueWithUnit(String valueString, String unit) {
        return formatValueWithUnit(valueString, false, unit);
    }

    public static SpannableStringBuilder formatValueWithUnit(String valueString, boolean isBold, String unit) {
        return formatValueWithUnit(valueString, isBold, unit, 0.6f, null, -1);
    }

    public static SpannableStringBuilder formatValueWithUnit(String valueString, String unit, Typeface typeface) {
        return formatValueWithUnit(valueString, false, unit, 0.6f, typeface, -1);
    }

    public static SpannableStringBuilder formatValueWithUnit(String valueString, String unit, Typeface typeface, @ColorInt int valueColor) {
        return formatValueWithUnit(valueString, false, unit, 0.6f, typeface, valueColor);
    }

    public static SpannableStringBuilder formatValueWithUnit(String valueString, boolean isBold, String unit, float ratio) {
        return formatValueWithUnit(valueString, isBold, unit, ratio, null, -1);
    }

    /**
     * @param valueString 需要拼接的数据
     * @param unit        单位
     * @param valueTypeface 需要设置的数据字体样式
     * @return 拼接后的 SpannableStringBuilder
     */
    public static SpannableStringBuilder formatValueWithUnit(String valueString, boolean isBold, String unit, float ratio, Typeface valueTypeface, @ColorInt int valueColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // A null or empty value shows "-"; the unit text is used as given.
        SpannableString ssStr1 = new SpannableString(TextUtils.isEmpty(valueString) ? "-" : valueString);
        SpannableString ssStY = new SpannableString(unit);
        CustomTypefaceSpan customTypefaceSpan = valueTypeface != null ? new CustomTypefaceSpan(valueTypeface) : null;
        if (isBold) ssStr1.setSpan(new StyleSpan(Typeface.BOLD), 0, ssStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (customTypefaceSpan != null) ssStr1.setSpan(customTypefaceSpan, 0, ssStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置颜色 valueColor 和处理方式同 valueTypeface
        if (valueColor != -1) ssStr1.setSpan(new ForegroundColorSpan(valueColor), 0, ssStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ratio scales only the unit relative to the surrounding text size; 0.6 draws it at 60
        // percent.
        ssStY.setSpan(new RelativeSizeSpan(ratio), 0, ssStY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssStr1).append(ssStY);
        return ssb;
    }

    /**
     * 数值转 string，null 返回 "0"
     *
     * @return 处理后的 string
     */
    public static String format(Long distance) {
        // Unlike formatDataValue(Long), a null becomes "0" rather than "-".
        if (distance == null) return "0";
        return distance.toString();
    }

    /**
     * @param power 保留一位小数点 + % 拼接
     */
    public static SpannableStringBuilder formatRate(Double power) {
        // A null rate is shown as "0%": 0.0 formats to "0.0" and trims to "0". Likewise 56.04
        // becomes "56.0" and then "56".
        if (power == null) power = 0.0;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ssStr1 = new SpannableString(removeZeroOnEndString(String.format(Locale.CHINA, "%.1f", power)));
        SpannableString ssStY = new SpannableString("%");
        ssStY.setSpan(new RelativeSizeSpan(0.6f), 0, ssStY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssStr1).append(ssStY);
        return ssb;
    }

    /**
     * 去除字符串尾部的所有0和小数点并返回
     *
     * @param string 被处理的字符串
     * @return 处理后的字符串
     */
    public static String removeZeroOnEndString(String string) {
        // Recursive trim: "3.00" becomes "3.0", then "3.", then "3", and "12.50" becomes "12.5".
        // Strings with no dot, or with a dot at index 0, come back unchanged, so integers such as
        // "100" keep their zeros. It assumes a '.' separator, as the Locale.CHINA formats above
        // produce.
        if (TextUtils.isEmpty(string)) return "";
        if (string.indexOf(".") <= 0) return string;
        if (string.endsWith("0")) return removeZeroOnEndString(string.substring(0, string.length() - 1));
        if (string.endsWith(".")) return string.substring(0, string.length() - 1);
        return string;
    }
}
