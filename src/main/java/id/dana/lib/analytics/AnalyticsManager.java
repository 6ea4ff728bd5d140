/*
 * Forwards analytics calls from the app to one or more third-party channels, each chosen by an
 * integer code. Every public call first checks the global switch in DanaAnalytics and then the
 * stored context, so init should run before any other method; otherwise context stays null and the
 * calls depend on how ObjectUtil.isExist treats a null entry. For each channel code, a
 * ThirdPartyFactory built from the context supplies the matching tracker, profile or timer, and
 * codes for which it returns null are skipped. registerSuperProperty bypasses the factory and
 * talks to MixpanelAnalytics directly.
 */
package id.dana.lib.analytics;

import coverage.CoverageRuntime;

import android.content.Context;

import id.dana.lib.analytics.thirdparty.MixpanelAnalytics;
import id.dana.lib.analytics.thirdparty.ThirdPartyFactory;
import id.dana.lib.analytics.thirdparty.contract.Analytics;
import id.dana.lib.analytics.thirdparty.contract.AnalyticsProfile;
import id.dana.lib.analytics.thirdparty.contract.AnalyticsTime;
import id.dana.lib.analytics.thirdparty.model.EventModel;
import id.dana.lib.analytics.util.ObjectUtil;

import org.json.JSONObject;

/**
 * Static-only entry point; the private constructor keeps it from being instantiated.
 */
public class AnalyticsManager {
    private static transient boolean[] $jacocoData;
    /**
     * Application context shared by every call; set only by init and passed to each factory or
     * Mixpanel instance.
     */
    static Context context;

    private AnalyticsManager() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    /**
     * Keeps the application context rather than the given one, so an Activity passed here is not
     * held by the static field. If ObjectUtil.isExist rejects the argument, the field keeps
     * whatever it held before, which is null on first use.
     */
    public static void init(Context context) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!ObjectUtil.isExist(context)) {
            $jacocoInit[1] = true;
        } else {
            $jacocoInit[2] = true;
            AnalyticsManager.context = context.getApplicationContext();
            $jacocoInit[3] = true;
        }
        $jacocoInit[4] = true;
    }

    /**
     * Sends one event to each listed channel in the given order. A channel code listed twice gets
     * the event twice, and a call with no channel codes sends nothing.
     */
    public static void track(EventModel eventModel, Integer... typeChannel) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!DanaAnalytics.isEnableTracking()) {
            $jacocoInit[5] = true;
        } else {
            // All three values go to a single ObjectUtil.isExist call, and only if it accepts them
            // does any channel get the event.
            Object[] values = new Object[3];
            values[0] = context;
            values[1] = eventModel;
            values[2] = typeChannel;
            $jacocoInit[6] = true;
            if (!ObjectUtil.isExist(values)) {
                $jacocoInit[7] = true;
            } else {
                $jacocoInit[8] = true;
                // A new factory is made on every call; it may return null for a channel code, and
                // such channels are skipped without error.
                ThirdPartyFactory instance = ThirdPartyFactory.createInstance(context);
                int i = 0;
                int length = typeChannel.length;
                $jacocoInit[9] = true;
                // Index loop over the varargs array; the factory is asked anew for each element,
                // so the result for one element depends only on that code.
                while (i < length) {
                    $jacocoInit[11] = true;
                    Analytics analytics = instance.createAnalytics(typeChannel[i]);
                    if (analytics == null) {
                        $jacocoInit[12] = true;
                    } else {
                        $jacocoInit[13] = true;
                        analytics.track(eventModel);
                        $jacocoInit[14] = true;
                    }
                    i++;
                    $jacocoInit[15] = true;
                }
                $jacocoInit[10] = true;
            }
        }
        $jacocoInit[16] = true;
    }

    /**
     * Passes the JSON properties to MixpanelAnalytics.registerSuperProperty, but only when
     * typeChannel is 1; any other value, such as 2, returns with no effect. Unlike the varargs
     * methods, it takes a single channel.
     */
    public static void registerSuperProperty(JSONObject jsonObject, int typeChannel) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!DanaAnalytics.isEnableTracking()) {
            $jacocoInit[17] = true;
        } else if (!ObjectUtil.isExist(context, jsonObject)) {
            $jacocoInit[18] = true;
        } else if (1 != typeChannel) {
            $jacocoInit[19] = true;
        } else {
            $jacocoInit[20] = true;
            // Built straight from the stored context instead of through ThirdPartyFactory.
            MixpanelAnalytics mixpanelAnalytics = MixpanelAnalytics.createInstance(context);
            $jacocoInit[21] = true;
            mixpanelAnalytics.registerSuperProperty(jsonObject);
            $jacocoInit[22] = true;
        }
        $jacocoInit[23] = true;
    }

    /**
     * Marks a named time point on every channel whose factory entry yields an AnalyticsTime; it
     * uses the same checks and skip rules as track.
     */
    public static void markTime(String str, Integer... typeChannel) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!DanaAnalytics.isEnableTracking()) {
            $jacocoInit[24] = true;
        } else {
            Object[] values = new Object[3];
            values[0] = context;
            values[1] = str;
            values[2] = typeChannel;
            $jacocoInit[25] = true;
            if (!ObjectUtil.isExist(values)) {
                $jacocoInit[26] = true;
            } else {
                $jacocoInit[27] = true;
                ThirdPartyFactory instance = ThirdPartyFactory.createInstance(context);
                int i = 0;
                int length = typeChannel.length;
                $jacocoInit[28] = true;
                while (i < length) {
                    $jacocoInit[30] = true;
                    AnalyticsTime analyticsTime = instance.createAnalyticsTime(typeChannel[i]);
                    if (analyticsTime == null) {
                        $jacocoInit[31] = true;
                    } else {
                        $jacocoInit[32] = true;
                        analyticsTime.markTime(str);
                        $jacocoInit[33] = true;
                    }
                    i++;
                    $jacocoInit[34] = true;
                }
                $jacocoInit[29] = true;
            }
        }
        $jacocoInit[35] = true;
    }

    /**
     * Passes str to login on each channel's AnalyticsProfile; it uses the same checks and null
     * skipping as track, so a repeated code logs in twice.
     */
    public static void login(String str, Integer... typeChannel) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!DanaAnalytics.isEnableTracking()) {
            $jacocoInit[36] = true;
        } else {
            Object[] values = new Object[3];
            values[0] = context;
            values[1] = str;
            values[2] = typeChannel;
            if (!ObjectUtil.isExist(values)) {
                $jacocoInit[37] = true;
            } else {
                $jacocoInit[38] = true;
                ThirdPartyFactory instance = ThirdPartyFactory.createInstance(context);
                int i = 0;
                int length = typeChannel.length;
                $jacocoInit[39] = true;
                while (i < length) {
                    $jacocoInit[41] = true;
                    AnalyticsProfile analyticsProfile = instance.createAnalyticsProfile(typeChannel[i]);
                    if (analyticsProfile == null) {
                        $jacocoInit[42] = true;
                    } else {
                        $jacocoInit[43] = true;
                        analyticsProfile.login(str);
                        $jacocoInit[44] = true;
                    }
                    i++;
                    $jacocoInit[45] = true;
                }
                $jacocoInit[40] = true;
            }
        }
        $jacocoInit[46] = true;
    }

    /**
     * Same flow as login, calling register with str on each channel's AnalyticsProfile.
     */
    public static void register(String str, Integer... typeChannel) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!DanaAnalytics.isEnableTracking()) {
            $jacocoInit[47] = true;
        } else {
            Object[] values = new Object[3];
            values[0] = context;
            values[1] = str;
            values[2] = typeChannel;
            $jacocoInit[48] = true;
            if (!ObjectUtil.isExist(values)) {
                $jacocoInit[49] = true;
            } else {
                $jacocoInit[50] = true;
                ThirdPartyFactory instance = ThirdPartyFactory.createInstance(context);
                int i = 0;
                int length = typeChannel.length;
                $jacocoInit[51] = true;
                while (i < length) {
                    $jacocoInit[53] = true;
                    AnalyticsProfile analyticsProfile = instance.createAnalyticsProfile(typeChannel[i]);
                    if (analyticsProfile == null) {
                        $jacocoInit[54] = true;
                    } else {
                        $jacocoInit[55] = true;
                        analyticsProfile.register(str);
                        $jacocoInit[56] = true;
                    }
                    i++;
                    $jacocoInit[57] = true;
                }
                $jacocoInit[52] = true;
            }
        }
        $jacocoInit[58] = true;
    }

    /**
     * Calls logout on each channel's AnalyticsProfile; the check array holds only the context and
     * the channel codes, since there is no payload.
     */
    public static void logout(Integer... typeChannel) {
        boolean[] $jacocoInit = $jacocoInit();
        if (!DanaAnalytics.isEnableTracking()) {
            $jacocoInit[59] = true;
        } else {
            Object[] values = new Object[2];
            values[0] = context;
            values[1] = typeChannel;
            if (!ObjectUtil.isExist(values)) {
                $jacocoInit[60] = true;
            } else {
                $jacocoInit[61] = true;
                ThirdPartyFactory instance = ThirdPartyFactory.createInstance(context);
                int i = 0;
                int length = typeChannel.length;
                $jacocoInit[62] = true;
                while (i < length) {
                    $jacocoInit[64] = true;
                    AnalyticsProfile analyticsProfile = instance.createAnalyticsProfile(typeChannel[i]);
                    if (analyticsProfile == null) {
                        $jacocoInit[65] = true;
                    } else {
                        $jacocoInit[66] = true;
                        analyticsProfile.logout();
                        $jacocoInit[67] = true;
                    }
                    i++;
                    $jacocoInit[68] = true;
                }
                $jacocoInit[63] = true;
            }
        }
        $jacocoInit[69] = true;
    }

    /**
     * Lazily fetches the shared probe array of 70 flags from CoverageRuntime once and caches it in
     * the static field; each branch above sets its own index to true as it runs.
     */
    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] $jacocoData = AnalyticsManager.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] probes = CoverageRuntime.getProbes(6984580941425505914L, "id/dana/lib/analytics/AnalyticsManager", 70);
        AnalyticsManager.$jacocoData = probes;
        return probes;
    }
}
