package id.dana.lib.foundation.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Online configuration of the SDK: initAMCS starts the config service, and each getter answers
 * the online value or the caller's default.
 */
public abstract class AmcsOnlineConfig {

    public abstract void initAMCS();

    public abstract boolean getBool(String keyReference, boolean defaultValue);

    public abstract float getFloat(String keyReference, double defaultValue);

    public abstract int getInt(String keyReference, int defaultValue);

    public abstract JSONArray getJSONArray(String keyReference, JSONArray defaultValue);

    public abstract JSONObject getJSONObject(String keyReference, JSONObject defaultValue);

    public abstract long getLong(String keyReference, long defaultValue);

    public abstract Object getObject(String keyReference, Object defaultConfig);

    public abstract String getString(String keyReference, String defaultValue);
}
