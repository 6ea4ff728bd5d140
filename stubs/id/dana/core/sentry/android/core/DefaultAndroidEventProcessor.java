// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): adds the device and OS of this phone to each event.
package id.dana.core.sentry.android.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import id.dana.core.sentry.core.EventProcessor;
import id.dana.core.sentry.core.ILogger;
import id.dana.core.sentry.core.SentryEvent;
import id.dana.core.sentry.core.SentryLevel;
import id.dana.core.sentry.core.protocol.Device;
import id.dana.core.sentry.core.protocol.OperatingSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Future;

public class DefaultAndroidEventProcessor implements EventProcessor {

    protected Future<Map<String, Object>> contextData;
    private final Context context;
    private final ILogger logger;
    private final IBuildInfoProvider buildInfoProvider;

    /**
     * Leaves contextData null, so each process call reloads device data; the SDK's processor
     * starts loading it once in the background here.
     */
    public DefaultAndroidEventProcessor(Context context, ILogger logger, IBuildInfoProvider buildInfoProvider) {
        this.context = context;
        this.logger = logger;
        this.buildInfoProvider = buildInfoProvider;
    }

    protected Map<String, Object> loadContextData() {
        Map<String, Object> data = new HashMap<>();
        Device device = new Device();
        device.setId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        device.setBrand(Build.BRAND);
        device.setModel(Build.MODEL);
        device.setManufacturer(Build.MANUFACTURER);
        device.setModelId(Build.ID);
        device.setSimulator(Build.FINGERPRINT != null && Build.FINGERPRINT.contains("generic"));
        device.setArchs(Build.SUPPORTED_ABIS);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        device.setScreenDpi(metrics.densityDpi);
        device.setScreenHeightPixels(metrics.heightPixels);
        device.setScreenWidthPixels(metrics.widthPixels);
        device.setTimezone(TimeZone.getDefault());
        data.put("device", device);
        OperatingSystem os = new OperatingSystem();
        os.setName("Android");
        os.setVersion(Build.VERSION.RELEASE + " (" + buildInfoProvider.getSdkInfoVersion() + ")");
        data.put("os", os);
        data.put("proguardUuids", getProguardUUIDs());
        return data;
    }

    /**
     * Always empty here; the SDK reads ProGuard UUIDs from a properties file in the app's assets.
     */
    protected String[] getProguardUUIDs() {
        return new String[0];
    }

    @Override
    public SentryEvent process(SentryEvent event, Object hint) {
        try {
            Map<String, Object> data = contextData == null ? loadContextData() : contextData.get();
            if (event.getContexts().getDevice() == null) {
                event.getContexts().setDevice((Device) data.get("device"));
            }
            if (event.getContexts().getOperatingSystem() == null) {
                event.getContexts().setOperatingSystem((OperatingSystem) data.get("os"));
            }
        } catch (Exception e) {
            logger.log(SentryLevel.ERROR, "device context not loaded", e);
        }
        return event;
    }
}
