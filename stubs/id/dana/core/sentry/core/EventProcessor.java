// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): adds data to each event before it is sent.
package id.dana.core.sentry.core;

public interface EventProcessor {
    SentryEvent process(SentryEvent event, Object hint);
}
