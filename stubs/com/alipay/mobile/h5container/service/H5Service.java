// Stand-in for the wallet vendor's H5 container API (not obtainable): the open container sessions.
package com.alipay.mobile.h5container.service;

import com.alipay.mobile.h5container.api.H5Session;

import java.util.Stack;

public interface H5Service {

    Stack<H5Session> getSessions();

    H5Session getTopSession();
}
