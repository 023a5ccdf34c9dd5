package cn.nt.lib.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {


    /**
     * On a serialization error this returns an empty string, which the cache code reads as "no
     * cache".
     */
    public static <T> String toJson(T t) {
        e.c.b.g_2 builder = new e.c.b.g_2();
        builder.c();
        e.c.b.f_2 gson = builder.b();
        String json = "";
        try {
            json = gson.t(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null for empty or unparseable input; elements that fail to convert are skipped, so
     * the list can be shorter than the array.
     */
    public static <T> List<T> fromJsonList(String response, Class<T> clazz) {
        List<T> list = null;
        if (!TextUtils.isEmpty(response)) {
            e.c.b.f_2 gson = new e.c.b.g_2().b();
            try {
                e.c.b.i_2 array = new e.c.b.q().a(response).a();
                if (array != null) {
                    list = new ArrayList<>();
                    for (e.c.b.l element : array) {
                        try {
                            T t = gson.g(element, clazz);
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
     * Returns null for empty or malformed JSON instead of throwing.
     */
    public static <T> T fromJson(String response, Class<T> clazz) {
        if (!TextUtils.isEmpty(response)) {
            e.c.b.f_2 gson = new e.c.b.g_2().b();
            try {
                T t = gson.k(response, clazz);
                return t;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
