package id.dana.lib.appcontainer.h5app.base;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Base of the SDK's JSAPI plugins.
 */
public abstract class BasePlugin extends H5SimplePlugin {

    /**
     * The "event" parameter of the call, which names what the page asks for; null when it is
     * missing or not a string.
     */
    protected String getEventName(H5Event event) {
        JSONObject param = event.getParam();
        if (param == null) {
            return null;
        }
        Object eventName = param.get("event");
        return eventName instanceof String ? (String) eventName : null;
    }

    /**
     * The JSON object read as the given type; null for a null object.
     */
    protected <T> T getParsedInfo(JSONObject jsonObject, Class<T> clazz) {
        return jsonObject == null ? null : jsonObject.toJavaObject(clazz);
    }
}
