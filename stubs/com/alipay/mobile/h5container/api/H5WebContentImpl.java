// Stand-in for the wallet vendor's H5 container API (not obtainable): the view that shows a page's web content.
package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alipay.mobile.nebula.view.H5WebContentView;

public class H5WebContentImpl extends FrameLayout implements H5WebContentView {

    private final WebView webView;

    public H5WebContentImpl(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getContentView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
