/*
 * Sentry Android options plus a ProGuard UUID that DanaEventProcessor reports with events; the
 * UUID is null until it is set.
 */
package id.dana.lib.crashreport.domain.android;

import id.dana.core.sentry.android.core.SentryAndroidOptions;

public class DanaSentryOptions extends SentryAndroidOptions {
    private String proguardUuid;

    public DanaSentryOptions(){
        super();
    }

    public String getProguardUuid() {
        return proguardUuid;
    }

    public void setProguardUuid(String proguardUuid) {
        this.proguardUuid = proguardUuid;
    }
}
