/*
 * A process-wide hand-off slot for one LatestConditionHolder, plus a few parsing helpers.
 * setInstance stores the holder, getInstance reads it without clearing, and consumeInstance reads
 * it and empties the slot, so a second consume returns null until the slot is set again.
 */
package app.insider.util;

import android.text.TextUtils;

import com.zaldevik.wit.iov.bean.insider.GbFieldValueBean;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LatestConditionHolder {

    public static LatestConditionHolder instance;

    public static final Set<String> validUnits = new HashSet<>();

    static {
        validUnits.add("km/h");
        validUnits.add("km");
        validUnits.add("v");
        validUnits.add("a");
        validUnits.add("kwh");
        validUnits.add("kwh/h");
        validUnits.add("%");
        validUnits.add("rpm");
        validUnits.add("℃");
    }

    public static boolean isKnownUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return false;
        }
        // Trims and lower-cases with Locale.ROOT first, so " KWH " matches "kwh"; null or empty is
        // never known.
        return validUnits.contains(unit.trim().toLowerCase(Locale.ROOT));
    }

    public String name;
    public String unit;
    public long minTime;
    public long maxTime;
    public long lastUpdate;
    public List<DataPoint> samples;

    /** 取出并清空当前实例 */
    public static LatestConditionHolder consumeInstance() {
        LatestConditionHolder result = instance;
        instance = null;
        return result;
    }

    public static Double numericValueOf(GbFieldValueBean value) {
        if (value == null) {
            return null;
        }
        // Prefers displayValue and falls back to value when it is empty or unparseable, like
        // InsiderFieldUtils.findNumericValue.
        Double formatted = parseDoubleOrNull(value.getDisplayValue());
        return formatted != null ? formatted : parseDoubleOrNull(value.getValue());
    }

    public static Double parseDoubleOrNull(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return Double.parseDouble(raw.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static LatestConditionHolder getInstance() {
        return instance;
    }

    public static void setInstance(LatestConditionHolder value) {
        instance = value;
    }

    public static class DataPoint {
        /**
         * May be null, being a boxed Double.
         */
        public Double value;
        public long timestamp;
        public String label;
    }
}
