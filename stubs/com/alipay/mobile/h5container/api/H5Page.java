// Stand-in for the wallet vendor's H5 container API (not obtainable): one open H5 page.
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

public interface H5Page extends H5CoreNode {

    String getUrl();

    Bundle getParams();

    H5AvailablePageData getAvailablePageData();

    /** Sends an event from native code to the page. */
    void sendEvent(String action, JSONObject param);
}
