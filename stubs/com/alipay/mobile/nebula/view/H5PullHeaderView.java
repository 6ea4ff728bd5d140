// Stand-in for the wallet vendor's H5 container API (not obtainable): a page's pull-down header.
package com.alipay.mobile.nebula.view;

public interface H5PullHeaderView {
}
