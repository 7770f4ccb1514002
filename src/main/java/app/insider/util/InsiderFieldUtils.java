/*
 * Helpers for vehicle working-condition screens: they pick a protocol type from a VIN, look up
 * fields and values by sign or code, turn values into numbers or display text, and bucket fields
 * into ordered groups. protocolTypeOf returns one of the WatermarkPrefs type constants, which
 * isProtocolGb32960, protocolNameOf and categoryLabelOf then map to names and labels.
 * findNumericValue and formatDisplayValue both read displayValue before value. groupFields falls
 * back to groupFieldsByGroupId when no group list is given, and both put fields they cannot place
 * into a trailing group named 未分组. All methods are static and keep no shared state.
 */
package app.insider.util;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.bean.insider.GbFieldHistoryBean;
import com.zaldevik.wit.iov.bean.insider.GbFieldValueBean;
import com.zaldevik.wit.iov.bean.insider.WorkConditionFieldBean;
import com.zaldevik.wit.iov.bean.insider.WorkConditionGroupBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InsiderFieldUtils {

    /** 地图坐标 fieldSign */
    public static final String FIELD_LONGITUDE = "longitude";
    public static final String FIELD_LATITUDE = "latitude";

    /** 协议种类名 */
    public static final String PROTOCOL_NAME_GB32960 = "GB32960";
    public static final String PROTOCOL_NAME_HJ1239 = "HJ1239";

    /** 协议分类标签 */
    public static final String CATEGORY_NEW_ENERGY = "新能源";
    public static final String CATEGORY_POST_PROCESS = "后处理";

    /** 时间跨度（毫秒） */
    public static final long ONE_HOUR_MS = 60L * 60 * 1000;
    public static final long TWO_HOURS_MS = 2L * ONE_HOUR_MS;
    public static final long SIX_HOURS_MS = 6L * ONE_HOUR_MS;

    // region 协议判定

    /** 第 8 位字符为 4 或 5 时为新能源协议，否则为后处理协议 */
    public static int protocolTypeOf(String vin) {
        // Null, empty or shorter-than-8 input falls to the post-process type, so "ABC" gives
        // TYPE_POST_PROCESS, while a string whose eighth character (index 7) is '5' gives
        // TYPE_NEW_ENERGY.
        if (TextUtils.isEmpty(vin) || vin.length() < 8) {
            return WatermarkPrefs.TYPE_POST_PROCESS;
        }
        char fourth = vin.charAt(7);
        return (fourth == '4' || fourth == '5')
                ? WatermarkPrefs.TYPE_NEW_ENERGY
                : WatermarkPrefs.TYPE_POST_PROCESS;
    }

    /**
     * Only TYPE_NEW_ENERGY counts as GB32960; any other int, including values protocolTypeOf never
     * returns, is treated as HJ1239 and 后处理 by the two helpers below.
     */
    public static boolean isProtocolGb32960(int protocolType) {
        return protocolType == WatermarkPrefs.TYPE_NEW_ENERGY;
    }

    public static String protocolNameOf(int protocolType) {
        return isProtocolGb32960(protocolType) ? PROTOCOL_NAME_GB32960 : PROTOCOL_NAME_HJ1239;
    }

    public static String categoryLabelOf(int protocolType) {
        return isProtocolGb32960(protocolType) ? CATEGORY_NEW_ENERGY : CATEGORY_POST_PROCESS;
    }

    // endregion

    // region 工况字段

    public static WorkConditionFieldBean findFieldBySign(List<WorkConditionFieldBean> fields, String sign) {
        // Returns the first field whose sign equals the given one exactly (case-sensitive),
        // skipping null entries; returns null when the list is null, the sign is empty or nothing
        // matches.
        if (fields == null || TextUtils.isEmpty(sign)) {
            return null;
        }
        for (WorkConditionFieldBean field : fields) {
            if (field != null && sign.equals(field.getFieldSign())) {
                return field;
            }
        }
        return null;
    }

    public static GbFieldValueBean findValueByCode(GbFieldHistoryBean history, String code) {
        // Same first-match lookup over the history's value list, keyed by code instead of sign.
        if (history == null || history.getList() == null || TextUtils.isEmpty(code)) {
            return null;
        }
        for (GbFieldValueBean v : history.getList()) {
            if (v != null && code.equals(v.getCode())) {
                return v;
            }
        }
        return null;
    }

    /** 优先解析 displayValue，其次 value；解析失败时返回 null */
    public static Double findNumericValue(GbFieldHistoryBean history, String code) {
        // Example: displayValue "12.5km" fails to parse, so value "12.5" is tried and 12.5 is
        // returned; null when the code is absent or neither string parses.
        GbFieldValueBean v = findValueByCode(history, code);
        if (v == null) {
            return null;
        }
        Double d = parseDoubleOrNull(v.getDisplayValue());
        if (d == null) {
            d = parseDoubleOrNull(v.getValue());
        }
        return d;
    }

    public static Double parseDoubleOrNull(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            // Trims before parsing, so " 3.0 " gives 3.0; Double.parseDouble also accepts forms
            // such as "NaN" and "1e3".
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException ignore) {
            return null;
        }
    }

    /** 优先 displayValue，其次 value */
    public static String formatDisplayValue(GbFieldValueBean v) {
        // Returns "--" for a null bean, and also below when both displayValue and value are empty.
        if (v == null) {
            return "--";
        }
        String pick;
        if (!TextUtils.isEmpty(v.getDisplayValue())) {
            pick = v.getDisplayValue();
        } else {
            pick = v.getValue();
        }
        if (TextUtils.isEmpty(pick)) {
            return "--";
        }
        String unit = v.getUnit();
        // The unit is appended only when the text does not already end with it: "12.5" with unit
        // "km" becomes "12.5km", while "12.5km" stays as it is.
        if (!TextUtils.isEmpty(unit) && !pick.endsWith(unit)) {
            pick = pick + unit;
        }
        return pick;
    }

    /** 时间戳毫秒 → 日期与时间之间的第一个空格换成换行 */
    public static String formatDateWithNewline(long millis) {
        // Only the first space is replaced; text without a space comes back unchanged.
        String full = DateTimeUtils.getDateByMillis(millis);
        int idx = full.indexOf(' ');
        if (idx < 0) {
            return full;
        }
        return full.substring(0, idx) + "\n" + full.substring(idx + 1);
    }

    // endregion

    // region 拉取所有 fieldSign

    /** 给定字段列表，返回去重后的 fieldSign 集合；longitude / latitude 必须置顶 */
    public static List<String> collectFieldSigns(List<WorkConditionFieldBean> fields) {
        // LinkedHashSet keeps insertion order and drops repeats, so signs [speed, latitude, soc]
        // yield [longitude, latitude, speed, soc], with the list's own latitude ignored as a
        // duplicate.
        LinkedHashSet<String> out = new LinkedHashSet<>();
        // 经纬度始终置顶，不论列表里是否有该字段
        out.add(FIELD_LONGITUDE);
        out.add(FIELD_LATITUDE);
        if (fields != null) {
            for (WorkConditionFieldBean field : fields) {
                // Null fields and fields with an empty sign are skipped.
                if (field == null || TextUtils.isEmpty(field.getFieldSign())) {
                    continue;
                }
                out.add(field.getFieldSign());
            }
        }
        return new ArrayList<>(out);
    }

    // endregion

    // region 工况字段分组

    /** 工况字段按 groupId 归类后的一个分组 */
    public static final class FieldGroup {
        /**
         * The group's name, or its id as text when no name is set; 未分组 for the leftover group.
         */
        public final String name;
        /**
         * Null only for the 未分组 leftover group.
         */
        public final Long groupId;
        /**
         * The list the builder filled, not a copy; groupFieldsByGroupId keeps appending to it
         * after the FieldGroup is created.
         */
        public final List<WorkConditionFieldBean> fields;

        public FieldGroup(String name, Long groupId, List<WorkConditionFieldBean> fields) {
            this.name = name;
            this.groupId = groupId;
            this.fields = fields;
        }
    }

    /** 按分组的 order / id 排序，将 fields 归类 */
    public static List<FieldGroup> groupFields(List<WorkConditionFieldBean> fields, List<WorkConditionGroupBean> groups) {
        // A null group list switches to grouping by each field's own groupId, whereas an empty,
        // non-null list sends every field to 未分组.
        if (groups == null) {
            return groupFieldsByGroupId(fields);
        }
        List<WorkConditionGroupBean> sortedGroups = new ArrayList<>();
        for (WorkConditionGroupBean g : groups) {
            // Groups with a null id are dropped here, which keeps the id comparator and the map
            // keys free of nulls.
            if (g != null && g.getId() != null) {
                sortedGroups.add(g);
            }
        }
        // Sorts by order with null orders last, then by id; e.g. (order 2, id 5), (order null, id
        // 1) and (order 1, id 9) sort to id 9, id 5, id 1.
        sortedGroups.sort(Comparator.comparing(WorkConditionGroupBean::getOrder, Comparator.nullsLast(Integer::compareTo))
                .thenComparing(WorkConditionGroupBean::getId));
        Map<Long, List<WorkConditionFieldBean>> bucket = new LinkedHashMap<>();
        Set<Long> groupIds = new HashSet<>();
        for (WorkConditionGroupBean g : sortedGroups) {
            groupIds.add(g.getId());
            bucket.put(g.getId(), new ArrayList<>());
        }
        List<WorkConditionFieldBean> other = new ArrayList<>();
        if (fields != null) {
            for (WorkConditionFieldBean f : fields) {
                if (f == null) {
                    continue;
                }
                Long gid = f.getGroupId();
                // Fields with no groupId, or with one not among the listed groups, go to the
                // leftover list.
                if (gid == null || !groupIds.contains(gid)) {
                    other.add(f);
                } else {
                    bucket.get(gid).add(f);
                }
            }
        }
        List<FieldGroup> out = new ArrayList<>();
        for (WorkConditionGroupBean g : sortedGroups) {
            List<WorkConditionFieldBean> sub = bucket.get(g.getId());
            // Groups that received no fields are left out of the result.
            if (sub == null || sub.isEmpty()) {
                continue;
            }
            String name = TextUtils.isEmpty(g.getGroupName()) ? String.valueOf(g.getId()) : g.getGroupName();
            out.add(new FieldGroup(name, g.getId(), sub));
        }
        // The leftover group is added last, and only when it is non-empty.
        if (!other.isEmpty()) {
            out.add(new FieldGroup("未分组", null, other));
        }
        return out;
    }

    /** 未提供分组列表时，按字段自带的 groupId 分组 */
    public static List<FieldGroup> groupFieldsByGroupId(List<WorkConditionFieldBean> fields) {
        // LinkedHashMap gives one FieldGroup per distinct groupId; the final order comes from the
        // sort below, not from insertion.
        Map<Long, FieldGroup> groupMap = new LinkedHashMap<>();
        List<WorkConditionFieldBean> other = new ArrayList<>();
        if (fields != null) {
            for (WorkConditionFieldBean f : fields) {
                if (f == null) {
                    continue;
                }
                // Fields with a null groupId bypass the map and end up in 未分组.
                if (f.getGroupId() == null) {
                    other.add(f);
                    continue;
                }
                FieldGroup g = groupMap.get(f.getGroupId());
                if (g == null) {
                    g = new FieldGroup(String.valueOf(f.getGroupId()), f.getGroupId(), new ArrayList<>());
                    groupMap.put(f.getGroupId(), g);
                }
                g.fields.add(f);
            }
        }
        List<FieldGroup> out = new ArrayList<>(groupMap.values());
        // 按 groupId 升序
        out.sort(Comparator.comparingLong(InsiderFieldUtils::groupIdOf));
        // 未分组 is appended only after the sort because its groupId is null and groupIdOf would fail
        // to unbox it.
        if (!other.isEmpty()) {
            out.add(new FieldGroup("未分组", null, other));
        }
        return out;
    }

    /**
     * Unboxes groupId, so it throws NullPointerException for a group whose groupId is null; only
     * pass groups that carry an id.
     */
    public static long groupIdOf(FieldGroup g) {
        return g.groupId;
    }

    // endregion
}
