/*
 * Collects string request parameters in a lazily created map and copies them into an ExtraParams
 * form body.
 */
package app.net.request;

import android.text.TextUtils;

import app.sdk.ExtraParams;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    public Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Returns null, not an empty body, when no parameter was ever added.
     */
    public ExtraParams toFormBody() {
        if (params != null) {
            ExtraParams body = new ExtraParams();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }

            return body;
        } else {
            return null;
        }
    }

    /**
     * Null or empty keys are skipped, and keys lose no-break spaces and outer whitespace. Values
     * pass through String.valueOf, so null becomes "null", and a repeated key overwrites the
     * earlier value.
     */
    public RequestParams addParam(String key, Object val) {
        if (!TextUtils.isEmpty(key)) {
            if (params == null) {
                params = new HashMap();
            }

            params.put(key.replace("\u00A0", "").trim(), String.valueOf(val));
        }
        return this;
    }
}
