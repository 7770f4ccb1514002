/*
 * Stores an ordered list of field signs for each user id as a JSON array string in shared
 * preferences. filterFields reads the stored list through loadFields, keeps only the signs found
 * among the given WorkConditionFieldBean entries, and writes the result back through saveFields
 * only when a sign was dropped.
 */
package app.insider.util;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.bean.insider.WorkConditionFieldBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class VehicleStatusFields {

    public static final String KEY_PREFIX = "vehicle_status_fields_";

    /**
     * Plain concatenation, so a null userId produces the key vehicle_status_fields_null.
     */
    public static String buildKey(String userId) {
        return KEY_PREFIX + userId;
    }

    /**
     * Never returns null. A missing or empty value, or text that does not parse as a JSON array,
     * gives an empty list, and empty entries are skipped.
     */
    public static List<String> loadFields(String userId) {
        List<String> fields = new ArrayList<>();
        String value = TXSharedPreferencesUtils.getValue(buildKey(userId));
        if (TextUtils.isEmpty(value)) {
            return fields;
        }
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                String sign = array.optString(i);
                if (!TextUtils.isEmpty(sign)) {
                    fields.add(sign);
                }
            }
        } catch (JSONException ignored) {
        }
        return fields;
    }

    /**
     * Keeps the stored order. For example, a stored list [a, b, c] checked against fields with
     * signs a and c gives [a, c] and rewrites storage. Null fields allow nothing, which clears
     * every stored sign.
     */
    public static List<String> filterFields(String userId, List<WorkConditionFieldBean> fields) {
        Set<String> allowed = new HashSet<>();
        if (fields != null) {
            for (WorkConditionFieldBean field : fields) {
                if (field != null && !TextUtils.isEmpty(field.getFieldSign())) {
                    allowed.add(field.getFieldSign());
                }
            }
        }
        List<String> current = loadFields(userId);
        List<String> filtered = new ArrayList<>();
        for (String sign : current) {
            if (allowed.contains(sign)) {
                filtered.add(sign);
            }
        }
        if (filtered.size() != current.size()) {
            saveFields(userId, filtered);
        }
        return filtered;
    }

    /**
     * Null or empty signs are dropped, and a null list is stored as the empty array [].
     */
    public static void saveFields(String userId, List<String> fields) {
        JSONArray array = new JSONArray();
        if (fields != null) {
            for (String sign : fields) {
                if (!TextUtils.isEmpty(sign)) {
                    array.put(sign);
                }
            }
        }
        TXSharedPreferencesUtils.setValue(buildKey(userId), array.toString());
    }
}
