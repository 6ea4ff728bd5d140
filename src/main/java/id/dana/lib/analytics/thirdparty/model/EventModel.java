/*
 * Base for analytics events: subclasses supply the name, and properties collect in one JSONObject
 * created at construction. addProperty ignores a null key, a null value or an empty string. It
 * logs any JSONException from put instead of throwing it.
 */
package id.dana.lib.analytics.thirdparty.model;

import id.dana.lib.analytics.util.ObjectUtil;
import id.dana.lib.logger.DANALog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventModel {

    private JSONObject property;

    protected EventModel() {
        property = new JSONObject();
    }

    public JSONObject getProperty() {
        // Returns the same object that addProperty fills.
        return property;
    }

    public void addProperty(String key, Object value) {
        if (ObjectUtil.isExist(key, value)) {
            try {
                property.put(key, value);
            } catch (JSONException e) {
                DANALog.e(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    public abstract String getName();
}
