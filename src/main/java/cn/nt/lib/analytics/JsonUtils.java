/*
 * Gson wrappers that never throw. toJson returns "" on failure. fromJson returns null for empty or
 * invalid input. fromJsonList returns null when the input is empty or is not a JSON array.
 * AnalyticsCore uses toJson and fromJson to persist its event cache in preferences.
 */
package cn.nt.lib.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {


    public static <T> String toJson(T t) {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.disableHtmlEscaping();
        com.google.gson.Gson gson = builder.create();
        String json = "";
        try {
            json = gson.toJson(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> List<T> fromJsonList(String response, Class<T> clazz) {
        List<T> list = null;
        if (!TextUtils.isEmpty(response)) {
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
            try {
                com.google.gson.JsonArray array = com.google.gson.JsonParser.parseString(response).getAsJsonArray();
                if (array != null) {
                    list = new ArrayList<>();
                    // Each element converts on its own, so a bad element is skipped while the rest
                    // of the list is kept.
                    for (com.google.gson.JsonElement element : array) {
                        try {
                            T t = gson.fromJson(element, clazz);
                            list.add(t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * A null or empty response returns null without calling Gson; a parse error is logged and also
     * yields null.
     */
    public static <T> T fromJson(String response, Class<T> clazz) {
        if (!TextUtils.isEmpty(response)) {
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
            try {
                return gson.fromJson(response, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
