/*
 * Copies SDK identity and device, operating-system and library details onto a Sentry event as flat
 * string tags. addSdkTags writes the four SDK fields and is called both by the global before-send
 * hook and by CrashReporterSdk. enrich adds device and OS tags read from the event's contexts,
 * plus fixed library tags. Numbers and booleans are turned into strings, and the timezone is
 * written as a GMT offset.
 */
package id.dana.lib.crashreport.enrichment;

import id.dana.core.sentry.core.SentryEvent;
import id.dana.core.sentry.core.protocol.Contexts;
import id.dana.core.sentry.core.protocol.Device;
import id.dana.core.sentry.core.protocol.OperatingSystem;
import id.dana.lib.crashreport.model.SdkConfig;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class EventEnricher {
    public static void addSdkTags(SentryEvent event, SdkConfig sdkConfig) {
        event.setTag("language", sdkConfig.getLanguage());
        event.setTag("module.name", sdkConfig.getName());
        event.setTag("module.version", sdkConfig.getVersion());
        event.setTag("module.build_type", sdkConfig.getBuildType());
    }

    private static void addDeviceTags(SentryEvent sentryEvent) {
        final Contexts contexts = sentryEvent.getContexts();
        // Without contexts no device or OS tags are written, though enrich still adds its fixed
        // tags.
        if (contexts == null) return;

        final Device device = contexts.getDevice();
        if (device != null) {
            sentryEvent.setTag("device.brand", device.getBrand());
            sentryEvent.setTag("device.model", device.getModel());
            sentryEvent.setTag("device.manufacturer", device.getManufacturer());
            // The device.id tag holds the model id, not the device id that CrashReporterGlobal
            // falls back on for the user.
            sentryEvent.setTag("device.id", device.getModelId());
            sentryEvent.setTag("device.simulator", Boolean.toString(device.isSimulator()));
            sentryEvent.setTag("device.battery_level", Float.toString(device.getBatteryLevel()));
            // Only the first listed architecture is tagged.
            sentryEvent.setTag("device.architecture", device.getArchs()[0]);
            sentryEvent.setTag("device.screen_dpi", Integer.toString(device.getScreenDpi()));
            sentryEvent.setTag("device.screen_height", Integer.toString(device.getScreenHeightPixels()));
            sentryEvent.setTag("device.screen_width", Integer.toString(device.getScreenWidthPixels()));
            // Height is written first, so a screen 2400 pixels high and 1080 wide gives 2400x1080.
            sentryEvent.setTag("device.screen_resolution", String.format("%dx%d", device.getScreenHeightPixels(), device.getScreenWidthPixels()));
            TimeZone timeZone = device.getTimezone();
            sentryEvent.setTag("user.timezone", timeZone == null ? null : formatGmtOffset(timeZone));
        }

        final OperatingSystem operatingSystem = contexts.getOperatingSystem();
        if (operatingSystem != null) {
            sentryEvent.setTag("os.type", operatingSystem.getName());
            sentryEvent.setTag("os.version", operatingSystem.getVersion());
            sentryEvent.setTag("os.rooted", Boolean.toString(operatingSystem.isRooted()));
        }
    }

    public static void enrich(SentryEvent sentryEvent) {
        addDeviceTags(sentryEvent);

        // Both values are fixed: the installed flag is always true and the library version is a
        // constant string.
        sentryEvent.setTag("is_app_installed", Boolean.toString(true));
        sentryEvent.setTag("app.lib_version", "4.1.0.6");
    }

    /**
     * Takes the zone's offset at the current moment, so daylight saving is reflected. Integer
     * division truncates toward zero, abs drops the sign from both parts, and the sign is added
     * back in front. Example: UTC+7 is 25200000 ms, giving 7 hours and 0 minutes, so GMT+07:00.
     * For -12600000 ms, hours are abs(-3)=3 and minutes abs(-210 % 60)=30, so GMT-03:30.
     */
    private static String formatGmtOffset(TimeZone tz) {
        final int timeOffset = tz.getOffset(GregorianCalendar.getInstance(tz).getTimeInMillis());
        int hours = Math.abs(( timeOffset / (1000* 60 * 60)));
        int min = Math.abs(( timeOffset / (1000* 60) % 60));
        String formatted = String.format("%02d:%02d", hours, min);
        return "GMT" + (timeOffset >= 0 ? "+" : "-") + formatted;
    }
}
