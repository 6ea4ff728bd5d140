// Stand-in for the wallet vendor's app-container kit (not obtainable): told when a container page opens and closes.
package com.alipay.iap.android.webapp.sdk.app;

import android.os.Bundle;

public interface WebAppListener {
    void onAppCreated(Bundle args);

    void onAppDestroyed(Bundle args);
}
