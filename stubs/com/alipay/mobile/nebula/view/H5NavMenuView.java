// Stand-in for the wallet vendor's H5 container API (not obtainable): a page's option menu.
package com.alipay.mobile.nebula.view;

public interface H5NavMenuView {
}
