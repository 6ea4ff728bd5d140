// Stand-in for the wallet vendor's H5 container API (not obtainable): one open container session.
package com.alipay.mobile.h5container.api;

public interface H5Session {

    H5Page getPage();

    /** Closes the session's page. */
    boolean exitSession();
}
