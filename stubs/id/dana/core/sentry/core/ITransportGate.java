// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): says whether events may be sent now.
package id.dana.core.sentry.core;

public interface ITransportGate {
    boolean isConnected();
}
