// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the device's SDK level.
package id.dana.core.sentry.android.core;

public interface IBuildInfoProvider {
    int getSdkInfoVersion();
}
