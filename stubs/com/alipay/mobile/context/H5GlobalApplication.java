// Stand-in for the wallet vendor's H5 container API (not obtainable): holds the Application for the container.
package com.alipay.mobile.context;

import android.app.Application;

public final class H5GlobalApplication {
    private static Application application;

    private H5GlobalApplication() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
