/*
 * Contract for linking later events to a user id and for writing that user's profile fields.
 */
package id.dana.lib.analytics.thirdparty.contract;

import org.json.JSONObject;

public interface AnalyticsProfile {
    void login(String distinctId);

    void logout();

    void register(String distinctId);

    void updateProfile(JSONObject profile);
}
