/*
 * Holds a single global switch, on by default from the static initializer, that AnalyticsManager
 * reads at the start of each public method except init; turning it off makes those methods return
 * at once.
 */
package id.dana.lib.analytics;

import coverage.CoverageRuntime;

public class DanaAnalytics {
    private static transient boolean[] $jacocoData;
    private static boolean enableTracking;

    static {
        boolean[] $jacocoInit = $jacocoInit();
        enableTracking = true;
        $jacocoInit[3] = true;
    }

    private DanaAnalytics() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    /**
     * Takes effect on the next AnalyticsManager call; a call already in progress has passed its
     * check.
     */
    public static void setEnableTracking(boolean enableTracking) {
        boolean[] $jacocoInit = $jacocoInit();
        DanaAnalytics.enableTracking = enableTracking;
        $jacocoInit[1] = true;
    }

    public static boolean isEnableTracking() {
        boolean[] $jacocoInit = $jacocoInit();
        boolean enabled = enableTracking;
        $jacocoInit[2] = true;
        return enabled;
    }

    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] $jacocoData = DanaAnalytics.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] probes = CoverageRuntime.getProbes(4508127934164563519L, "id/dana/lib/analytics/DanaAnalytics", 4);
        DanaAnalytics.$jacocoData = probes;
        return probes;
    }
}
