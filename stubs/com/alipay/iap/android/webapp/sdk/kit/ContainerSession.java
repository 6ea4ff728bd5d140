// Stand-in for the wallet vendor's app-container kit (not obtainable): one open container page, its layout,
// its JavaScript bridge and the answers sent back to the page.
package com.alipay.iap.android.webapp.sdk.kit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.iap.android.webapp.sdk.app.WebAppListener;
import com.alipay.mobile.h5container.api.H5AvailablePageData;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.api.H5WebContentImpl;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5WebContentView;

final class ContainerSession implements H5Session, H5Page {

    /** Name of the JavaScript interface through which the page calls JSAPIs. */
    static final String BRIDGE_NAME = "H5Bridge";

    private final AppContainerKit kit;
    private final Bundle params;
    private final WebAppListener listener;
    private final H5AvailablePageData pageData = new H5AvailablePageData();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private WebView webView;

    ContainerSession(AppContainerKit kit, Bundle params, WebAppListener listener) {
        this.kit = kit;
        this.params = new Bundle(params);
        this.listener = listener;
    }

    Activity getActivity() {
        return activity;
    }

    void attach(Activity host) {
        activity = host;
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        H5ViewProvider viewProvider = (H5ViewProvider) H5Utils.getProvider(H5ViewProvider.class.getName());
        H5TitleView titleView = viewProvider == null ? null : viewProvider.createTitleView(host);
        if (titleView != null) {
            titleView.setTitle(params.getString("defaultTitle", ""));
            root.addView(titleView.getContentView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        H5WebContentView content = viewProvider == null ? null : viewProvider.createWebContentView(host);
        if (content == null) {
            content = new H5WebContentImpl(host);
        }
        View contentView = content.getContentView();
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        host.setContentView(root);

        webView = content.getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        H5UaProvider uaProvider = (H5UaProvider) H5Utils.getProvider(H5UaProvider.class.getName());
        String userAgent = settings.getUserAgentString();
        if (uaProvider != null) {
            userAgent = uaProvider.getUa(userAgent);
        }
        if (!TextUtils.isEmpty(kit.getAppendedUserAgent())) {
            userAgent = userAgent + " " + kit.getAppendedUserAgent();
        }
        settings.setUserAgentString(userAgent);
        if (titleView != null) {
            final H5TitleView title = titleView;
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    title.setTitle(pageTitle);
                }
            });
        }
        webView.addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        if (listener != null) {
            listener.onAppCreated(new Bundle(params));
        }
    }

    void detach() {
        for (H5Plugin plugin : kit.getPlugins()) {
            plugin.onRelease();
        }
        if (listener != null) {
            listener.onAppDestroyed(new Bundle(params));
        }
        activity = null;
    }

    @Override
    public H5Page getPage() {
        return this;
    }

    @Override
    public boolean exitSession() {
        final Activity host = activity;
        if (host == null) {
            return false;
        }
        runOnMain(host::finish);
        return true;
    }

    @Override
    public String getUrl() {
        return params.getString("url");
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public H5AvailablePageData getAvailablePageData() {
        return pageData;
    }

    @Override
    public void sendEvent(String action, JSONObject param) {
        JSONObject event = new JSONObject();
        event.put("action", action);
        event.put("param", param);
        evaluate("window.H5BridgeEvent && window.H5BridgeEvent(" + event.toJSONString() + ")");
    }

    /** Passes one JSAPI call to the plugins that declared its action, in registration order. */
    void dispatch(String action, JSONObject param, String callbackId) {
        H5Event event = new H5Event(action, param, this, activity);
        Bridge bridge = new Bridge(callbackId);
        for (H5Plugin plugin : kit.getPlugins()) {
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            if (filter.hasAction(action) && plugin.handleEvent(event, bridge)) {
                return;
            }
        }
        bridge.sendError(event, H5Event.Error.NOT_FOUND);
    }

    private void evaluate(final String script) {
        runOnMain(() -> {
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** What a page calls: H5Bridge.call(action, JSON text of the parameters, callback id). */
    final class JsBridge {
        @JavascriptInterface
        public void call(final String action, final String paramJson, final String callbackId) {
            final JSONObject param = H5Utils.parseObject(paramJson);
            runOnMain(() -> dispatch(action, param, callbackId));
        }
    }

    /** Answers one call back to the page through its callback id. */
    private final class Bridge implements H5BridgeContext {
        private final String callbackId;

        Bridge(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public boolean sendBridgeResult(JSONObject result) {
            evaluate("window.H5BridgeCallback && window.H5BridgeCallback("
                    + JSON.toJSONString(callbackId) + ", " + JSON.toJSONString(result) + ")");
            return true;
        }

        @Override
        public boolean sendBridgeResult(String key, Object value) {
            JSONObject result = new JSONObject();
            result.put(key, value);
            return sendBridgeResult(result);
        }

        @Override
        public boolean sendError(H5Event event, H5Event.Error error) {
            JSONObject result = new JSONObject();
            result.put("error", error.ordinal());
            result.put("errorMessage", error.name());
            return sendBridgeResult(result);
        }

        @Override
        public boolean sendSuccess() {
            return sendBridgeResult("success", true);
        }
    }
}
