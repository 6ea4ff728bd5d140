/*
 * Receives binding result events from the H5 container and forwards them to one callback, held by
 * a static instance that is created lazily. setCallback creates the instance if needed and stores
 * the callback. onEvent converts the JSON payload into a UserBindingEntity, reports a successful
 * login to UserInfoManager, then calls the callback. clearCallback drops the callback but keeps
 * the instance, so onEvent fails only if setCallback was never called.
 */
package id.dana.lib.bind;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.iap.android.common.product.delegate.IAPLoginUserInfo;
import com.alipay.iap.android.common.product.delegate.UserInfoManager;

import id.dana.lib.appcontainer.h5app.base.BaseEvent;
import id.dana.lib.bind.common.BindingCallback;
import id.dana.lib.bind.model.UserBindingEntity;
import id.dana.lib.foundation.util.CookieUtil;

public class BindingEventManager {

    private static BindingEventManager instance;

    /**
     * Only one callback exists at a time; each setCallback call replaces the previous one.
     */
    private BindingCallback callback;

    private BindingEventManager() {
    }

    public static void setCallback(BindingCallback callback) {
        if (instance == null) {
            instance = new BindingEventManager();
        }
        instance.assignCallback(callback);
    }

    private void assignCallback(BindingCallback callback) {
        this.callback = callback;
    }

    public static void clearCallback() {
        if (instance != null && instance.callback != null) {
            instance.callback = null;
        }
    }

    /**
     * Throws IllegalStateException until setCallback has run once. After clearCallback the
     * instance remains, so events are still parsed and then dropped at the callback check.
     */
    public static void onEvent(JSONObject info) {
        if (instance == null) {
            throw new IllegalStateException("OnboardingEventManager is not initialized.");
        }
        instance.dispatchEvent(info);
    }

    private void dispatchEvent(JSONObject info) {
        UserBindingEntity entity = parseEntity(info);
        if (entity == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        // The login is reported from the cookie user and session IDs before the callback runs, so
        // the notification always comes first.
        if (entity.isLoginSuccess()) {
            IAPLoginUserInfo iapLoginUserInfo = new IAPLoginUserInfo();
            iapLoginUserInfo.userID = CookieUtil.getUserId();
            iapLoginUserInfo.sessionID = CookieUtil.getSessionId();
            UserInfoManager.instance().loginNotify(iapLoginUserInfo);
        }
        callback.onBindingFinished(entity);
    }

    /**
     * Serializes the object to text and parses it again as BaseEvent<UserBindingEntity>. Returns
     * its info field, or null when the text is empty or info is absent.
     */
    private UserBindingEntity parseEntity(JSONObject json) {
        String jsonString = JSON.toJSONString(json);
        UserBindingEntity parsed = null;
        if (!TextUtils.isEmpty(jsonString)) {
            BaseEvent<UserBindingEntity> baseEvent = JSON.parseObject(jsonString, new TypeReference<BaseEvent<UserBindingEntity>>() {
            });
            if (baseEvent != null && baseEvent.info != null) {
                parsed = baseEvent.info;
            }
        }
        return parsed;
    }

}
