// Stand-in for the wallet vendor's H5 container (not obtainable): the container's context, the process's Application.
package com.alipay.mobile.nebulacore.env;

import android.content.Context;

public final class H5Environment {

    private H5Environment() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
