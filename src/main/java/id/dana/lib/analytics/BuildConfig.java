package id.dana.lib.analytics;

import coverage.CoverageRuntime;

public final class BuildConfig {
    private static transient boolean[] $jacocoData;
    public static final String APPLICATION_ID = "id.dana.lib.analytics";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG;
    public static final String FLAVOR = "";
    public static final String MIXPANEL_TOKEN = "MIXPANEL_TOKEN_PLACEHOLDER";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.2";

    static {
        boolean[] $jacocoInit = $jacocoInit();
        DEBUG = true;
        $jacocoInit[1] = true;
    }

    public BuildConfig() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    private static /* synthetic */ boolean[] $jacocoInit() {
        boolean[] $jacocoData = BuildConfig.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] probes = CoverageRuntime.getProbes(6223159267007387564L, "id/dana/lib/analytics/BuildConfig", 2);
        BuildConfig.$jacocoData = probes;
        return probes;
    }
}
