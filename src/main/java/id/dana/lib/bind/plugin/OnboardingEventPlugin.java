/*
 * H5 container plugin that listens for the sendEvent bridge action and relays onboarding payloads
 * to BindingEventManager. handleEvent reads the event name from the event parameters. Only the
 * name DanaOnboardingWithRegId causes the whole parameter object to be forwarded.
 */
package id.dana.lib.bind.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import id.dana.lib.bind.BindingEventManager;

public class OnboardingEventPlugin extends H5SimplePlugin {

    public final static String ACTION_NAME = "a";
    private final String eventAction = "sendEvent";

    public OnboardingEventPlugin() {
    }

    /**
     * Returns null when the params are missing, have no event key, or hold a value that is not a
     * String.
     */
    private String getEventName(H5Event event) {
        String eventName = null;
        if (event.getParam() != null && event.getParam().containsKey("event")) {
            try {
                eventName = (String) event.getParam().get("event");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return eventName;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String eventName = getEventName(event);
        if (eventName == null) {
            // Every path returns true, including events that are ignored.
            return true;
        }

        if (eventName.equals("DanaOnboardingWithRegId")) {
            if (event.getParam() != null) {
                // The full parameter object is forwarded, not just the event name.
                handleOnboarding(event.getParam());
            }
        }
        return true;
    }

    private void handleOnboarding(JSONObject jsonObject) {
        BindingEventManager.onEvent(jsonObject);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Registering the action here is what routes sendEvent bridge calls to handleEvent.
        filter.addAction(eventAction);
    }
}
