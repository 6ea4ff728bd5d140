// Stand-in for the wallet vendor's H5 container API (not obtainable): a JSAPI call from a page.
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class H5Event {

    public enum Error {
        NONE, INVALID_PARAM, NOT_FOUND, FORBIDDEN, UNKNOWN_ERROR
    }

    private final String action;
    private final JSONObject param;
    private final H5CoreNode target;
    private final Activity activity;

    public H5Event(String action, JSONObject param, H5CoreNode target, Activity activity) {
        this.action = action;
        this.param = param == null ? new JSONObject() : param;
        this.target = target;
        this.activity = activity;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    public H5CoreNode getTarget() {
        return target;
    }

    public Activity getActivity() {
        return activity;
    }
}
