/*
 * Supplies the online configuration that DanaApiKit.initialize passes to DanaApiPack. initAMCS
 * checks the legacy sign auth code and creates the AMCS manager, while every typed getter forwards
 * its key and default to the ConfigCenter singleton. Getters read ConfigCenter at call time and
 * cache nothing, so their values follow whatever ConfigCenter currently holds.
 */
package id.dana.lib.initialization.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.plus.android.config.sdk.ConfigCenter;

import id.dana.lib.amcs.AMCSManager;
import id.dana.lib.foundation.config.AmcsOnlineConfig;
import id.dana.lib.foundation.util.CommonUtil;

public class OnlineConfigurationImpl extends AmcsOnlineConfig {

    private final Context context;
    private final String environment;
    /**
     * Holds the amcs_sign_auth_code value from merchant.config. It may be null, because DanaApiKit
     * does not check it.
     */
    private final String authCode;

    public OnlineConfigurationImpl(final Context context,
                                   final String environment,
                                   final String authCode) {
        this.context = context;
        this.environment = environment;
        this.authCode = authCode;
    }

    @Override
    public void initAMCS() {
        // The check comes before the process test, so a missing code throws in every process, not
        // only the main one.
        if (TextUtils.isEmpty(this.authCode)) {
            throw new IllegalStateException(
                    "Please provide valid json (amcs sign auth) format of merchant.config file");
        }
        // Only the main process creates the AMCS instance; other processes return without it.
        if (CommonUtil.isMainOnProcess(this.context)) {
            AMCSManager.createInstance(this.context, this.environment, this.authCode, Boolean.FALSE);
        }
    }

    @Override
    public boolean getBool(String keyReference, boolean defaultValue) {
        return ConfigCenter.getInstance().getBoolConfig(keyReference, defaultValue);
    }

    /**
     * The default arrives as a double and is handed to ConfigCenter unchanged; the float result is
     * whatever getFloatConfig returns.
     */
    @Override
    public float getFloat(String keyReference, double defaultValue) {
        return ConfigCenter.getInstance().getFloatConfig(keyReference, defaultValue);
    }

    @Override
    public int getInt(String keyReference, int defaultValue) {
        return ConfigCenter.getInstance().getIntConfig(keyReference, defaultValue);
    }

    @Override
    public JSONArray getJSONArray(String keyReference, JSONArray defaultValue) {
        return ConfigCenter.getInstance().getJSONArrayConfig(keyReference, defaultValue);
    }

    @Override
    public JSONObject getJSONObject(String keyReference, JSONObject defaultValue) {
        return ConfigCenter.getInstance().getJSONObjectConfig(keyReference, defaultValue);
    }

    @Override
    public long getLong(String keyReference, long defaultValue) {
        return ConfigCenter.getInstance().getLongConfig(keyReference, defaultValue);
    }

    @Override
    public Object getObject(String keyReference, Object defaultConfig) {
        return ConfigCenter.getInstance().getConfig(keyReference, defaultConfig);
    }

    @Override
    public String getString(String keyReference, String defaultValue) {
        return ConfigCenter.getInstance().getStringConfig(keyReference, defaultValue);
    }
}
