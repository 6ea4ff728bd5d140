/*
 * Holds a single CrashReporterSdk that is built with a fixed SdkConfig when the class is
 * initialised. preload is there only to trigger that initialisation early.
 */
package id.dana.lib.foundation.crashreport;

import id.dana.lib.crashreport.CrashReporterSdk;
import id.dana.lib.crashreport.model.SdkConfig;

// a singleton as facade for crash reporter sdk
public class CrashReporterHolder {

    /**
     * Created once, during class initialisation, which the first call to preload or any other use
     * of the class triggers.
     */
    private static final CrashReporterHolder INSTANCE = new CrashReporterHolder();

    @SuppressWarnings("unused")
    private final CrashReporterSdk crashReporter;

    private CrashReporterHolder() {
        // The package id gives the config the short name "foundation".
        crashReporter =
                new CrashReporterSdk(new SdkConfig.Builder()
                        .withPackageId("id.dana.lib.foundation")
                        .withVersion("0.1.10")
                        .withBuildType("release")
                        .withLanguage("Java")
                        .build());
    }

    public static void preload() {
        // do nothing. just run the init above
    }
}
