// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): status of a performance span.
package id.dana.core.sentry.core;

public enum SpanStatus {
    OK, UNKNOWN_ERROR
}
