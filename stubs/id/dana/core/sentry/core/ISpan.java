// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): a timed performance span.
package id.dana.core.sentry.core;

public interface ISpan {
    void finish();

    void setThrowable(Throwable throwable);

    void setStatus(SpanStatus status);
}
