/*
 * Gives one SDK a handle for sending its own handled errors to the shared crash reporter. The
 * constructor checks the SdkConfig and registers it with CrashReporterGlobal, which must therefore
 * be initialized first; registration also lets automatic crashes in that SDK's package be
 * attributed to it. Every error, log and warning overload fills in a missing message or metadata
 * and ends in report, which uses the ERROR, INFO and WARNING levels respectively. report passes
 * the SdkConfig as the capture hint, and the global before-send hook treats that hint as an
 * explicit report.
 */
package id.dana.lib.crashreport;

import id.dana.core.sentry.core.Sentry;
import id.dana.core.sentry.core.SentryEvent;
import id.dana.core.sentry.core.SentryLevel;
import id.dana.core.sentry.core.protocol.Message;
import id.dana.lib.crashreport.enrichment.EventEnricher;
import id.dana.lib.crashreport.model.SdkConfig;

import java.util.Map;

public class CrashReporterSdk {
    private final SdkConfig sdkConfig;

    public CrashReporterSdk(SdkConfig sdkConfig) {
        if (sdkConfig == null) {
            throw new IllegalArgumentException("sdkConfig cannot be null");
        }

        if (sdkConfig.getPackageId() == null) {
            throw new IllegalArgumentException("sdkConfig.packageId cannot be null");
        }

        this.sdkConfig = sdkConfig;

        // Throws IllegalStateException if CrashReporterGlobal.initialize has not run yet.
        CrashReporterGlobal.getInstance().addSdkConfig(sdkConfig);
    }

    private void report(Throwable throwable, String message, SentryLevel level, Map<String, Object> metadata) {
        // Nothing is sent while the global handled-crash switch is off, which is its default.
        if (throwable == null || !CrashReporterGlobal.getInstance().isHandledCrashOn()) { return; }

        Message msg = new Message();
        msg.setMessage(message);

        SentryEvent msEvent = new SentryEvent(throwable);
        msEvent.setMessage(msg);
        msEvent.setLevel(level);
        msEvent.setExtras(metadata);
        // The before-send hook adds the device, environment, user and handled=true tags later.
        EventEnricher.addSdkTags(msEvent, sdkConfig);

        Sentry.captureEvent(msEvent, sdkConfig);
    }

    /**
     * Reads the throwable's own message before report runs, so the throwable must be non-null
     * here. The overloads that take an explicit message return quietly on a null throwable.
     */
    public void error(Throwable throwable) {
        error(throwable, throwable.getMessage());
    }

    public void log(Throwable throwable) {
        log(throwable, throwable.getMessage());
    }

    public void warning(Throwable throwable) {
        warning(throwable, throwable.getMessage());
    }

    public void error(Throwable throwable, String message) {
        error(throwable, message, null);
    }

    public void log(Throwable throwable, String message) {
        log(throwable, message, null);
    }

    public void warning(Throwable throwable, String message) {
        warning(throwable, message, null);
    }

    public void error(Throwable throwable, Map<String, Object> metadata) {
        error(throwable, throwable.getMessage(), metadata);
    }

    public void log(Throwable throwable, Map<String, Object> metadata) {
        log(throwable, throwable.getMessage(), metadata);
    }

    public void warning(Throwable throwable, Map<String, Object> metadata) {
        warning(throwable, throwable.getMessage(), metadata);
    }

    public void error(Throwable throwable, String message, Map<String, Object> metadata) {
        report(throwable, message, SentryLevel.ERROR, metadata);
    }

    public void log(Throwable throwable, String message, Map<String, Object> metadata) {
        report(throwable, message, SentryLevel.INFO, metadata);
    }

    public void warning(Throwable throwable, String message, Map<String, Object> metadata) {
        report(throwable, message, SentryLevel.WARNING, metadata);
    }
}
