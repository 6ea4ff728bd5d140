/*
 * Contract for starting a timer on an event name before that event is tracked.
 */
package id.dana.lib.analytics.thirdparty.contract;

public interface AnalyticsTime {
    void markTime(String eventName);
}
