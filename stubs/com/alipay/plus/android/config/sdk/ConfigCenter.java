// Stand-in for the wallet vendor's online-config SDK (not obtainable). An in-memory key/value config: it holds
// what was put into it (nothing is fetched), and each getter answers the stored value or the caller's default.
package com.alipay.plus.android.config.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private volatile ConfigCenterContext context;

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public void initialize(ConfigCenterContext configCenterContext) {
        context = configCenterContext;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void putConfig(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object getConfig(String key, Object defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public String getStringConfig(String key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean getBoolConfig(String key, boolean defaultValue) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
    }

    public int getIntConfig(String key, int defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.intValue();
    }

    public long getLongConfig(String key, long defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.longValue();
    }

    public float getFloatConfig(String key, double defaultValue) {
        Number value = number(key);
        return value == null ? (float) defaultValue : value.floatValue();
    }

    public JSONObject getJSONObjectConfig(String key) {
        return getJSONObjectConfig(key, null);
    }

    public JSONObject getJSONObjectConfig(String key, JSONObject defaultValue) {
        Object value = values.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return JSON.parseObject((String) value);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public JSONArray getJSONArrayConfig(String key, JSONArray defaultValue) {
        Object value = values.get(key);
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

    private Number number(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
