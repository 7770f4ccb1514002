package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import standin.AccountStandIn;
import standin.TrackStandIn;

/**
 * Stand-in for the vehicle platform's server (not rebuilt): a plain HTTP server on 127.0.0.1
 * that answers every path with the envelope the app reads ({"code","msg","data"} plus "rows" and
 * "total" for lists). It holds no data of its own: what requests create (POST/PUT bodies) is kept
 * per resource (the path without its action word, e.g. /x/add and /x/list share /x, and
 * /x/addUserAddress and /x/myAddress share /x/address) and returned by the lists and details
 * asked for later; tests may seed a raw answer for a path. A yes/no read (/x/isBind) answers whether
 * /x holds a record that the same user made by that word (/x/bind); a create answers the record it
 * keeps, numbered as its resource is named (/x/order/create keeps a new orderNo).
 * The account paths (sign-in, codes, passwords, profile) are answered by its module AccountStandIn,
 * the track service's paths by TrackStandIn.
 * The app reaches it through ApiConst's setting (system property wit.server.url).
 */
public class PlatformServer {

    private static final Pattern READ = Pattern.compile("^my|list|page|query|detail|info|get|search|select|count|statistic|overview|report|tree");
    private static final Pattern DELETE = Pattern.compile("delete|remove|cancel|unbind|^del(info)?$");
    private static final Pattern UPDATE = Pattern.compile("update|edit|modify|change|set");
    private static final Pattern CREATE = Pattern.compile("add|save|create|submit|insert|apply|bind|upload");
    private static final List<String> PAGE_KEYS = List.of("pageNum", "pageSize", "current", "size");

    private final Gson gson = new Gson();
    /** The account module: sign-in, SMS codes, passwords, profile, contact, feedback. */
    public final AccountStandIn account = new AccountStandIn();
    /** The track module: terminals, traces and uploaded points of the location service. */
    public final TrackStandIn track = new TrackStandIn();
    private final Map<String, List<JsonObject>> resources = new HashMap<>();
    private final Map<String, String[]> seeded = new HashMap<>();
    /** The user (or "null") and action word that made each kept record. */
    private final Map<JsonObject, String> makers = new IdentityHashMap<>();
    private String requester;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger answered = new AtomicInteger();
    private HttpServer server;
    private int nextId = 1;
    private volatile Map<String, List<String>> lastHeaders = new HashMap<>();
    private static PlatformServer shared;

    /**
     * One server per Robolectric sandbox (each loads its own copy of this class), started on first
     * use. The app's server setting is one for the JVM: it points at the server of the sandbox that
     * asks last.
     */
    public static synchronized PlatformServer shared() throws IOException {
        if (shared == null) {
            shared = new PlatformServer();
            shared.start();
        }
        System.setProperty("wit.server.url", shared.getUrl());
        return shared;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                answered.incrementAndGet();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers every later request to path with this HTTP status and raw body; a null body ends that. */
    public synchronized void seed(String path, int httpStatus, String body) {
        if (body == null) {
            seeded.remove(path);
        } else {
            seeded.put(path, new String[]{String.valueOf(httpStatus), body});
        }
    }

    /** Headers of the last request received. */
    public Map<String, List<String>> lastHeaders() {
        return lastHeaders;
    }

    /** "METHOD path body" of each request received, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** Whether each request received has had its answer sent. */
    public boolean answeredAll() {
        return answered.get() >= received.size();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        received.add(method + " " + path + " " + body);
        lastHeaders = new HashMap<>(exchange.getRequestHeaders());
        int status = 200;
        String answer;
        synchronized (this) {
            String[] seed = seeded.get(path);
            if (seed != null) {
                status = Integer.parseInt(seed[0]);
                answer = seed[1];
            } else if ((answer = account.handle(method, path,
                    exchange.getRequestHeaders().getFirst("Authorization"), body)) != null) {
                // answered by the account module
            } else if ((answer = track.handle(method, path, exchange.getRequestURI().getRawQuery(), body)) != null) {
                // answered by the track module
            } else {
                requester = account.userId(exchange.getRequestHeaders().getFirst("Authorization")) + " ";
                JsonObject params = params(exchange.getRequestURI().getRawQuery(), body,
                        exchange.getRequestHeaders().getFirst("Content-Type"));
                answer = gson.toJson(answer(method, path, params));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String method, String path, JsonObject params) {
        int cut = path.lastIndexOf('/');
        String last = path.substring(cut + 1);
        String word = last.toLowerCase(Locale.ROOT);
        String parent = cut > 0 ? path.substring(0, cut) : "/";
        if (last.matches("is[A-Z].*")) {
            boolean held = false;
            for (JsonObject item : resources.getOrDefault(parent, List.of())) {
                held |= String.valueOf(makers.get(item)).startsWith(requester + word.substring(2));
            }
            JsonObject envelope = envelope(200);
            envelope.addProperty("data", held);
            return envelope;
        }
        // an id as last segment (/x/{id}) addresses an item of the parent resource
        if (!last.isEmpty() && find(resources.get(parent), last) != null) {
            params.addProperty("id", last);
            return action(method, parent, word, params, true);
        }
        // an action word before an id (/x/del/{id}) acts on that item of /x
        int up = parent.lastIndexOf('/');
        if (up > 0 && find(resources.get(parent.substring(0, up)), last) != null) {
            params.addProperty("id", last);
            return action(method, parent.substring(0, up), parent.substring(up + 1).toLowerCase(Locale.ROOT), params, true);
        }
        String[] glued = glued(parent, last);
        if (glued != null) {
            return action(method, glued[0], glued[1], params, false);
        }
        boolean actionWord = READ.matcher(word).find() || DELETE.matcher(word).find()
                || UPDATE.matcher(word).find() || CREATE.matcher(word).find();
        return action(method, actionWord ? parent : path, word, params, false);
    }

    /**
     * Action words glued to a noun (myAddress, addUserAddress, delAddress, authorizerList) act on
     * that noun's resource beside the others (/x/address), or on /x itself when the noun begins
     * like x (myOrders, myMaintencanceList); words count singular (Infos as Info), and a noun in
     * front takes the noun right after it (getPayBankInfos acts on /x/paybank). "my", "add" and
     * "save" in front and a plural read (Infos) always reach it; other glued words only once it
     * has been made, so getPayStatus still reads /x. Answers the resource and the action words
     * without the noun, or null.
     */
    private String[] glued(String parent, String segment) {
        String[] words = segment.split("(?=[A-Z])");
        // each word singular (Infos reads as Info); a plural read word (getPayBankInfos) reads a list
        boolean plural = false;
        for (int i = 0; i < words.length; i++) {
            String w = words[i].toLowerCase(Locale.ROOT);
            words[i] = w.replaceAll("(?<!s)s$", "");
            plural |= !w.equals(words[i]) && READ.matcher(words[i]).matches();
        }
        String first = words[0];
        boolean lead = isAction(first);
        if (words.length < 2 || !lead && !isAction(words[words.length - 1])) {
            return null;
        }
        // the first noun after the action words in front, else the last one before those behind
        int at = -1;
        for (int i = 0; i < words.length; i++) {
            if (!isAction(words[i]) && !"user".equals(words[i]) && (at < 0 || !lead)) {
                at = i;
            }
        }
        if (at < 0) {
            return null;
        }
        // in front, with the noun right after it (PayBank, WorkOrder)
        int to = lead && at + 1 < words.length && !isAction(words[at + 1]) && !"user".equals(words[at + 1]) ? at + 2 : at + 1;
        String noun = String.join("", Arrays.asList(words).subList(at, to));
        String name = parent.substring(parent.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        int same = 0;
        while (same < noun.length() && same < name.length() && noun.charAt(same) == name.charAt(same)) {
            same++;
        }
        boolean self = same > 0 && same >= Math.min(5, Math.min(noun.length(), name.length()));
        String resource = self ? parent : parent + "/" + noun;
        if (!self && !"my".equals(first) && !"add".equals(first) && !"save".equals(first) && !plural
                && !resources.containsKey(resource)) {
            return null;
        }
        StringBuilder rest = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            rest.append(i >= at && i < to ? "" : words[i]);
        }
        return new String[]{resource, rest.toString()};
    }

    private static boolean isAction(String word) {
        return READ.matcher(word).matches() || DELETE.matcher(word).matches()
                || UPDATE.matcher(word).matches() || CREATE.matcher(word).matches();
    }

    private JsonObject action(String method, String resource, String word, JsonObject params, boolean byId) {
        List<JsonObject> items = resources.computeIfAbsent(resource, k -> new ArrayList<>());
        String id = params.has("id") ? params.get("id").getAsString() : null;
        // the DMS PDI and fault-mark paths report success as code 0 and page their lists in data.data
        boolean pdi = resource.contains("/hw-pdi/");
        JsonObject envelope = envelope(pdi ? 0 : 200);
        boolean get = "GET".equals(method);
        boolean write = UPDATE.matcher(word).find() || CREATE.matcher(word).find();
        if ("DELETE".equals(method) || !get && DELETE.matcher(word).find()) {
            items.remove(find(items, id));
            envelope.add("data", JsonNull.INSTANCE);
        } else if (get || READ.matcher(word).find() && !write) {
            read(envelope, items, word, params, byId || !word.contains("list") && !word.contains("page") ? id : null);
            if (pdi && envelope.get("data").isJsonObject() && envelope.getAsJsonObject("data").has("list")) {
                envelope.getAsJsonObject("data").add("data", envelope.get("rows"));
            }
        } else if (id != null && find(items, id) != null) {
            JsonObject item = find(items, id);
            for (String key : params.keySet()) {
                item.add(key, params.get(key));
            }
            envelope.add("data", JsonNull.INSTANCE);
        } else if (word.startsWith("create")) {
            // a create answers the record it keeps, numbered by its resource's name (orderNo of
            // /x/order); one that names a kept number (paying that order again) updates that record
            String number = resource.substring(resource.lastIndexOf('/') + 1) + "No";
            JsonObject item = params.has(number) ? find(items, number, params.get(number).getAsString()) : null;
            if (item == null) {
                item = keep(items, params, word, id);
                if (!item.has(number)) {
                    item.addProperty(number, item.get("id").getAsString());
                }
            } else {
                for (String key : params.keySet()) {
                    item.add(key, params.get(key));
                }
            }
            envelope.add("data", item);
        } else {
            keep(items, params, word, id);
            // a DMS photo upload answers the kept photo with its new file id
            if (pdi && word.contains("upload")) {
                params.addProperty("fileId", params.get("id").getAsString());
            }
            envelope.add("data", pdi && word.contains("upload") ? params : JsonNull.INSTANCE);
        }
        return envelope;
    }

    /** Keeps params as a new record (with a new id unless it has one), marked with who made it by which word. */
    private JsonObject keep(List<JsonObject> items, JsonObject params, String word, String id) {
        if (id == null) {
            params.addProperty("id", String.valueOf(nextId++));
        }
        items.add(params);
        makers.put(params, requester + word);
        return params;
    }

    private static JsonObject envelope(int code) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", "success");
        return envelope;
    }

    private void read(JsonObject envelope, List<JsonObject> items, String word, JsonObject params, String id) {
        if (id != null) {
            envelope.add("data", find(items, id));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            if (matches(item, params)) {
                list.add(item);
            }
        }
        envelope.add("rows", list);
        envelope.addProperty("total", list.size());
        // a plain /x/list answers a page as /x/page does; a glued list (bindList) answers the array
        boolean paged = word.contains("page") || word.equals("list");
        for (String key : PAGE_KEYS) {
            paged |= params.has(key);
        }
        if (paged) {
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.add("records", list);
            page.add("rows", list);
            page.addProperty("total", list.size());
            envelope.add("data", page);
        } else if (word.contains("list")) {
            envelope.add("data", list);
        } else {
            envelope.add("data", list.size() == 0 ? JsonNull.INSTANCE : list.get(list.size() - 1));
        }
    }

    private static boolean matches(JsonObject item, JsonObject params) {
        for (String key : params.keySet()) {
            // an empty value filters nothing; a query's "1" matches a kept 1
            JsonElement kept = item.get(key);
            if (!PAGE_KEYS.contains(key) && kept != null && params.get(key).isJsonPrimitive()
                    && !params.get(key).getAsString().isEmpty()
                    && !(kept.isJsonPrimitive() ? kept.getAsString() : kept.toString()).equals(params.get(key).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        return find(items, "id", id);
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        if (items != null && value != null) {
            for (JsonObject item : items) {
                if (item.has(key) && item.get(key).isJsonPrimitive() && value.equals(item.get(key).getAsString())) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Query parameters, then a JSON object or form body, as one object. */
    private static JsonObject params(String query, String body, String contentType) {
        JsonObject params = new JsonObject();
        addForm(params, query);
        if (!body.isEmpty()) {
            if (contentType != null && contentType.contains("json")) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                }
            } else if (contentType != null && contentType.contains("form-urlencoded")) {
                addForm(params, body);
            }
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
