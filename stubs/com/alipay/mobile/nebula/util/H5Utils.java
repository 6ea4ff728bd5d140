// Stand-in for the wallet vendor's H5 container API (not obtainable): JSON helpers, and the registry of the
// container's providers, services and executors (filled by the container kit stand-in).
package com.alipay.mobile.nebula.util;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class H5Utils {

    private static final Map<String, Object> providers = new ConcurrentHashMap<>();
    private static final Map<String, Object> services = new ConcurrentHashMap<>();
    private static final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();

    private H5Utils() {
    }

    public static void setProvider(String name, Object provider) {
        if (provider == null) {
            providers.remove(name);
        } else {
            providers.put(name, provider);
        }
    }

    public static Object getProvider(String name) {
        return providers.get(name);
    }

    public static void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    public static Object findServiceByInterface(String interfaceName) {
        return services.get(interfaceName);
    }

    /** One single-thread executor per name, created on first use. */
    public static Executor getExecutor(String name) {
        return executors.computeIfAbsent(name, n -> Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "H5-" + n);
            thread.setDaemon(true);
            return thread;
        }));
    }

    public static String getString(JSONObject param, String key) {
        return getString(param, key, "");
    }

    public static String getString(JSONObject param, String key, String defaultValue) {
        if (param == null || !param.containsKey(key)) {
            return defaultValue;
        }
        Object value = param.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static String getString(Bundle bundle, String key) {
        if (bundle == null) {
            return "";
        }
        String value = bundle.getString(key);
        return value == null ? "" : value;
    }

    public static boolean getBoolean(JSONObject param, String key, boolean defaultValue) {
        if (param == null || !param.containsKey(key)) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public static JSONArray getJSONArray(JSONObject param, String key, JSONArray defaultValue) {
        if (param == null || !param.containsKey(key)) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            try {
                return JSON.parseArray((String) value);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject param, String key, JSONObject defaultValue) {
        if (param == null || !param.containsKey(key)) {
            return defaultValue;
        }
        Object value = param.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            JSONObject parsed = parseObject((String) value);
            return parsed == null ? defaultValue : parsed;
        }
        return defaultValue;
    }

    /** Returns null when the text is empty or is not a JSON object. */
    public static JSONObject parseObject(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            Object parsed = JSON.parse(text);
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
