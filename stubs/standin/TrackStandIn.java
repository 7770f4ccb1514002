package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN (not the real service): the map provider's track service, as the local server
 * stand-in answers it. Paths under /v1/track/ get the track envelope the app reads
 * ({errcode, errmsg, data}; 10000 is success): terminals are made and searched by name, traces are
 * made per terminal, and uploaded points are kept per trace. No data of its own. Unknown
 * terminals or traces and missing parameters are refused with errcode 20000. The HTTP server hands
 * each request to handle(...); a null answer means "not mine".
 */
public class TrackStandIn {

    private static final int OK = 10000;
    private static final int INVALID = 20000;

    private final Gson gson = new Gson();
    /** tid to terminal name. */
    private final Map<String, String> terminals = new LinkedHashMap<>();
    /** trid to tid. */
    private final Map<String, String> traces = new HashMap<>();
    /** trid to the points uploaded to it, in order. */
    private final Map<String, List<JsonObject>> points = new HashMap<>();
    private int nextId = 1;

    /** Points uploaded to trace trid so far. */
    public synchronized List<JsonObject> points(String trid) {
        return new ArrayList<>(points.getOrDefault(trid, new ArrayList<>()));
    }

    public synchronized String handle(String method, String path, String query, String body) {
        if (!path.startsWith("/v1/track/")) {
            return null;
        }
        Map<String, String> params = form(query);
        JsonObject data = new JsonObject();
        switch (path) {
            case "/v1/track/terminal/add": {
                String name = params.get("name");
                if (name == null || name.isEmpty()) {
                    return answer(INVALID, null);
                }
                String tid = String.valueOf(nextId++);
                terminals.put(tid, name);
                data.addProperty("tid", tid);
                data.addProperty("name", name);
                return answer(OK, data);
            }
            case "/v1/track/terminal/search": {
                String keywords = params.getOrDefault("keywords", "");
                JsonArray results = new JsonArray();
                for (Map.Entry<String, String> terminal : terminals.entrySet()) {
                    if (terminal.getValue().contains(keywords)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("tid", terminal.getKey());
                        item.addProperty("name", terminal.getValue());
                        results.add(item);
                    }
                }
                data.addProperty("count", results.size());
                data.add("results", results);
                return answer(OK, data);
            }
            case "/v1/track/trace/add": {
                String tid = params.get("tid");
                if (tid == null || !terminals.containsKey(tid)) {
                    return answer(INVALID, null);
                }
                String trid = String.valueOf(nextId++);
                traces.put(trid, tid);
                data.addProperty("trid", trid);
                data.addProperty("trname", params.get("trname"));
                return answer(OK, data);
            }
            case "/v1/track/point/upload": {
                String trid = params.get("trid");
                if (trid == null || !params.getOrDefault("tid", "").equals(traces.get(trid))) {
                    return answer(INVALID, null);
                }
                JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
                if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("points")) {
                    return answer(INVALID, null);
                }
                List<JsonObject> kept = points.computeIfAbsent(trid, k -> new ArrayList<>());
                for (JsonElement point : json.getAsJsonObject().getAsJsonArray("points")) {
                    kept.add(point.getAsJsonObject());
                }
                return answer(OK, null);
            }
            default:
                return answer(INVALID, null);
        }
    }

    private String answer(int errcode, JsonObject data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errcode", errcode);
        envelope.addProperty("errmsg", errcode == OK ? "OK" : "INVALID_PARAMS");
        if (data != null) {
            envelope.add("data", data);
        }
        return gson.toJson(envelope);
    }

    private static Map<String, String> form(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
