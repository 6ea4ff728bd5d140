// Stand-in for the wallet vendor's H5 container API (not obtainable): a page's web content.
package com.alipay.mobile.nebula.view;

import android.view.View;
import android.webkit.WebView;

public interface H5WebContentView {
    View getContentView();

    WebView getWebView();
}
