// Stand-in for the wallet vendor's H5 container (not obtainable): base of the Activity that hosts a container page.
// It hands itself to the container kit when created and destroyed; the kit lays the page out in it. Its results
// go to the plugins through H5ActivityResultManager.
package com.alipay.mobile.nebula.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.iap.android.webapp.sdk.kit.AppContainerKit;

public class H5BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContainerKit.getInstance().onPageCreated(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        H5ActivityResultManager.getInstance().sendResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        AppContainerKit.getInstance().onPageDestroyed(this);
        super.onDestroy();
    }
}
