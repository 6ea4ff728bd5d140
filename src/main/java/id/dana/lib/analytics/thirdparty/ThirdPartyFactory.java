/*
 * Hands out analytics interfaces for a provider code, using the context stored by createInstance.
 * Each create method builds a new MixpanelAnalytics for MIXPANEL and returns null for any other
 * code. The Analytics, AnalyticsTime and AnalyticsProfile objects obtained from separate calls are
 * therefore distinct wrappers, not one shared object.
 */
package id.dana.lib.analytics.thirdparty;

import android.content.Context;

import id.dana.lib.analytics.thirdparty.contract.Analytics;
import id.dana.lib.analytics.thirdparty.contract.AnalyticsProfile;
import id.dana.lib.analytics.thirdparty.contract.AnalyticsTime;

public class ThirdPartyFactory {

    private final Context context;

    private ThirdPartyFactory(Context context) {
        this.context = context;
    }

    public Analytics createAnalytics(@ThirdParty int thirdParty) {
        if (ThirdParty.MIXPANEL == thirdParty) {
            return MixpanelAnalytics.createInstance(context);
        }
        // Unknown codes such as 0 yield null, so callers must check the result before use.
        return null;
    }

    public AnalyticsTime createAnalyticsTime(@ThirdParty int thirdParty) {
        if (ThirdParty.MIXPANEL == thirdParty) {
            return MixpanelAnalytics.createInstance(context);
        }
        return null;
    }

    public AnalyticsProfile createAnalyticsProfile(@ThirdParty int thirdParty) {
        if (ThirdParty.MIXPANEL == thirdParty) {
            return MixpanelAnalytics.createInstance(context);
        }
        return null;
    }

    public static ThirdPartyFactory createInstance(Context context) {
        return new ThirdPartyFactory(context);
    }
}
