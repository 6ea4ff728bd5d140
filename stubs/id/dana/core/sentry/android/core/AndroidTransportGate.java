// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): sends only while the device has a network connection.
package id.dana.core.sentry.android.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import id.dana.core.sentry.core.ILogger;
import id.dana.core.sentry.core.ITransportGate;

public final class AndroidTransportGate implements ITransportGate {
    private final Context context;
    private final ILogger logger;

    public AndroidTransportGate(Context context, ILogger logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
