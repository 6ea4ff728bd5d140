/*
 * Wraps one Mixpanel client to track events, time events and manage the user identity and profile.
 * The client is created once in the constructor, and only when the context is non-null. Every
 * method first passes the client and its argument to ObjectUtil.isExist, so a missing client or a
 * null or empty argument makes the call a silent no-op. If there is no client, getDistinctId
 * returns null.
 */
package id.dana.lib.analytics.thirdparty;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import id.dana.lib.analytics.thirdparty.contract.Analytics;
import id.dana.lib.analytics.thirdparty.contract.AnalyticsProfile;
import id.dana.lib.analytics.thirdparty.contract.AnalyticsTime;
import id.dana.lib.analytics.thirdparty.model.EventModel;
import id.dana.lib.analytics.util.ObjectUtil;

import org.json.JSONObject;

public class MixpanelAnalytics implements Analytics, AnalyticsProfile, AnalyticsTime {

    /**
     * Stays null when createInstance was given a null context.
     */
    private MixpanelAPI mixpanelApi;

    private MixpanelAnalytics(Context context) {
        initMixpanelApi(context);
    }

    /**
     * The client is obtained with the application context rather than the context passed in.
     */
    private void initMixpanelApi(Context context) {
        if (ObjectUtil.isExist(context)) {
            mixpanelApi = MixpanelAPI.getInstance(context.getApplicationContext(), "YOUR_MIXPANEL_TOKEN");
        }
    }

    public String getDistinctId() {
        if (ObjectUtil.isExist(mixpanelApi)) {
            return mixpanelApi.getDistinctId();
        }
        return null;
    }

    @Override
    public void login(String distinctId) {
        // Events and the People profile are both switched to the same id, so later track and
        // updateProfile calls go to one user.
        if (ObjectUtil.isExist(mixpanelApi, distinctId)) {
            mixpanelApi.identify(distinctId);
            mixpanelApi.getPeople().identify(distinctId);
        }
    }

    @Override
    public void logout() {
        if (ObjectUtil.isExist(mixpanelApi)) {
            // Mixpanel's reset clears the stored identity and super properties, so later events go
            // out under a new anonymous id.
            mixpanelApi.reset();
        }
    }

    @Override
    public void markTime(String eventName) {
        if (ObjectUtil.isExist(mixpanelApi, eventName)) {
            // Mixpanel starts a timer here and adds the elapsed duration when an event with the
            // same name is next tracked.
            mixpanelApi.timeEvent(eventName);
        }
    }

    @Override
    public void register(String distinctId) {
        if (ObjectUtil.isExist(mixpanelApi, distinctId)) {
            // The second argument is read here, before identify is called below, so alias gets the value
            // getDistinctId() returned at that moment.
            mixpanelApi.alias(distinctId, mixpanelApi.getDistinctId());
            // After the alias is set up, events and People updates move to the new id, as in
            // login.
            mixpanelApi.identify(distinctId);
            mixpanelApi.getPeople().identify(distinctId);
        }
    }

    public void registerSuperProperty(JSONObject property) {
        if (ObjectUtil.isExist(mixpanelApi, property)) {
            // Super properties are attached to every event tracked after this call.
            mixpanelApi.registerSuperProperties(property);
        }
    }

    @Override
    public void track(EventModel event) {
        if (ObjectUtil.isExist(mixpanelApi, event.getName())) {
            // An event whose name is null or empty is dropped; the property object is sent as it
            // stands.
            mixpanelApi.track(event.getName(), event.getProperty());
        }
    }

    @Override
    public void updateProfile(JSONObject profile) {
        if (ObjectUtil.isExist(mixpanelApi, profile)) {
            // set writes the given keys onto the profile of the currently identified user.
            MixpanelAPI.People peopleApi = mixpanelApi.getPeople();
            peopleApi.set(profile);
        }
    }

    /**
     * Each call builds a separate wrapper with its own lookup of the Mixpanel client.
     */
    public static MixpanelAnalytics createInstance(Context context) {
        return new MixpanelAnalytics(context);
    }
}
