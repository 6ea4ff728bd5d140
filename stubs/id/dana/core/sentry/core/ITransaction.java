// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): a performance transaction holding spans.
package id.dana.core.sentry.core;

public interface ITransaction extends ISpan {
    void setOperation(String operation);

    ISpan startChild(String operation, String description);
}
