// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the SDK's logger.
package id.dana.core.sentry.core;

public interface ILogger {
    void log(SentryLevel level, String message, Throwable throwable);
}
