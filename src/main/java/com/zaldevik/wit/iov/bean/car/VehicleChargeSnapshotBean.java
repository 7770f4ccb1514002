/*
 * Charging snapshot whose four fields are always strings, even when the JSON sends numbers,
 * booleans, objects or arrays. Each field is annotated so that Gson reads it through the nested
 * StringCompatAdapter instead of its default String handling. The getters and setters only store
 * and return the resulting text.
 */
package com.zaldevik.wit.iov.bean.car;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

public class VehicleChargeSnapshotBean implements Serializable {

    /**
     * Each of the four fields uses the same adapter, so a field added later must carry this
     * annotation too to get the same lenient reading.
     */
    @JsonAdapter(VehicleChargeSnapshotBean.StringCompatAdapter.class)
    private String chargingStatus;

    @JsonAdapter(VehicleChargeSnapshotBean.StringCompatAdapter.class)
    private String evCurrent;

    @JsonAdapter(VehicleChargeSnapshotBean.StringCompatAdapter.class)
    private String evWholeVoltage;

    @JsonAdapter(VehicleChargeSnapshotBean.StringCompatAdapter.class)
    private String soc;

    public String getChargingStatus() {
        return chargingStatus;
    }

    public String getEvCurrent() {
        return evCurrent;
    }

    public String getEvWholeVoltage() {
        return evWholeVoltage;
    }

    public String getSoc() {
        return soc;
    }

    public void setChargingStatus(String chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setEvCurrent(String evCurrent) {
        this.evCurrent = evCurrent;
    }

    public void setEvWholeVoltage(String evWholeVoltage) {
        this.evWholeVoltage = evWholeVoltage;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public static class StringCompatAdapter implements JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
            // A missing or JSON-null value gives null rather than an error.
            if (json == null || json.isJsonNull()) {
                return null;
            }
            // A number, boolean or string becomes its string form, for example the number 12.5
            // becomes "12.5" and true becomes "true".
            if (json.isJsonPrimitive()) {
                return json.getAsString();
            }
            // An object or array is kept as its JSON text, for example {"a":1} is stored as the
            // string {"a":1}.
            return json.toString();
        }
    }
}
