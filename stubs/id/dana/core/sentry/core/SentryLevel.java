// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): event severity.
package id.dana.core.sentry.core;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
