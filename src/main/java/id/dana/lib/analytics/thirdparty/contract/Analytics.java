/*
 * Contract for sending one named event, with its properties, to a tracker.
 */
package id.dana.lib.analytics.thirdparty.contract;

import id.dana.lib.analytics.thirdparty.model.EventModel;

public interface Analytics {
    void track(EventModel event);
}
