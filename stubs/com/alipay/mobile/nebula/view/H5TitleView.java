// Stand-in for the wallet vendor's H5 container API (not obtainable): a page's title bar.
package com.alipay.mobile.nebula.view;

import android.view.View;

public interface H5TitleView {
    View getContentView();

    void setTitle(String title);
}
