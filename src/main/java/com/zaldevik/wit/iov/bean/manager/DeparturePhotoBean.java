/*
 * Describes one photo as a url and a photoTime string, and supplies ListAdapter, a Gson
 * deserializer that turns a loosely shaped JSON value into a list of these beans. The deserialize
 * method dispatches on the JSON kind: arrays go to parseArray, strings go to parseText, and null
 * or any other kind yields null. parseText tries to read a string that starts with '[' as a JSON
 * array; otherwise it treats the whole trimmed text as one url. Entries without a non-blank url
 * are dropped, so the result can be an empty list.
 */
package com.zaldevik.wit.iov.bean.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeparturePhotoBean implements Serializable {
    private String photoTime;
    private String url;

    public String getPhotoTime() {
        return photoTime;
    }

    public String getUrl() {
        return url;
    }

    public void setPhotoTime(String photoTime) {
        this.photoTime = photoTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 接受后台不固定的返回格式：
     * 1) ["url1","url2"] / "url" / 字符串形式的 JSON 数组
     * 2) [{"url":"..."},{"photoTime":"...","url":"..."}]
     */
    public static class ListAdapter implements JsonDeserializer<List<DeparturePhotoBean>> {
        /**
         * A JSON null gives null, while a string holding only blanks or the word null gives an
         * empty list. For example, the string "[\"a.jpg\"]" goes through parseText and comes back
         * as one bean with url a.jpg.
         */
        @Override
        public List<DeparturePhotoBean> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            if (json.isJsonArray()) {
                return parseArray(json.getAsJsonArray(), context);
            }
            // A top-level number, boolean or object is not a string, so it falls through and the
            // method returns null.
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                return parseText(json.getAsString(), context);
            }
            return null;
        }

        /**
         * Only the url is set; photoTime stays null for every bean built from a bare string.
         */
        private DeparturePhotoBean fromUrl(String url) {
            DeparturePhotoBean bean = new DeparturePhotoBean();
            bean.setUrl(url);
            return bean;
        }

        /**
         * Items of any other kind are skipped silently, nested arrays included. For example, ["a",
         * " ", {"url":"b"}, {"photoTime":"t"}, 5] gives three beans with urls a, b and 5.
         */
        private List<DeparturePhotoBean> parseArray(JsonArray array, JsonDeserializationContext context) {
            List<DeparturePhotoBean> list = new ArrayList<>();
            for (JsonElement item : array) {
                if (item == null || item.isJsonNull()) {
                    continue;
                }
                // Any primitive counts, numbers and booleans included, because getAsString turns
                // it into its text form.
                if (item.isJsonPrimitive()) {
                    String url = item.getAsString();
                    if (url != null && !url.trim().isEmpty()) {
                        list.add(fromUrl(url.trim()));
                    }
                    continue;
                }
                if (item.isJsonObject()) {
                    // Object items are bound by the surrounding Gson context, so a photoTime
                    // present in the object is kept. The url is tested after trimming but stored
                    // untrimmed.
                    DeparturePhotoBean bean = context.deserialize(item, DeparturePhotoBean.class);
                    if (bean != null && bean.getUrl() != null && !bean.getUrl().trim().isEmpty()) {
                        list.add(bean);
                    }
                }
            }
            return list;
        }

        /**
         * The only caller passes the string from a JSON primitive, so the null check guards direct
         * use only.
         */
        private List<DeparturePhotoBean> parseText(String text, JsonDeserializationContext context) {
            if (text == null) {
                return null;
            }
            String trimmed = text.trim();
            // The literal text null is treated as no photos, which gives an empty list rather than
            // the null returned for a real JSON null.
            if (trimmed.isEmpty() || "null".equals(trimmed)) {
                return new ArrayList<>();
            }
            // If the text starts with '[' but fails to parse, as with "[abc", the exception is
            // swallowed and the text becomes a single url below.
            if (trimmed.startsWith("[")) {
                try {
                    JsonElement element = new JsonParser().parse(trimmed);
                    if (element != null && element.isJsonArray()) {
                        return parseArray(element.getAsJsonArray(), context);
                    }
                } catch (RuntimeException ignored) {
                    // Keep fallback parsing path below.
                }
            }
            // The fallback wraps the whole trimmed text as one url, so "a.jpg" gives a one-element
            // list.
            List<DeparturePhotoBean> list = new ArrayList<>();
            list.add(fromUrl(trimmed));
            return list;
        }
    }
}
