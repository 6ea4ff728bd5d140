package id.dana.lib.initialization.crashreport;

import id.dana.lib.crashreport.CrashReporterSdk;
import id.dana.lib.crashreport.model.SdkConfig;

/**
 * Registers the SDK's container and start-up packages with the crash reporter, so crashes in them
 * are reported. Runs once; later calls do nothing.
 */
public final class CrashReportContainer {

    private static CrashReporterSdk crashReporter;

    private CrashReportContainer() {
    }

    public static synchronized void initialize() {
        if (crashReporter != null) {
            return;
        }
        crashReporter = new CrashReporterSdk(new SdkConfig.Builder()
                .withPackageId("id.dana.lib")
                .withVersion("2.0.0.0")
                .withBuildType("release")
                .withLanguage("Java")
                .build());
    }
}
