// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the reporter's options.
package id.dana.core.sentry.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SentryOptions {

    public interface BeforeSendCallback {
        SentryEvent execute(SentryEvent event, Object hint);
    }

    private final List<EventProcessor> eventProcessors = new CopyOnWriteArrayList<>();
    /**
     * These settings cannot be read back here; the SDK's options have getters for them.
     */
    private String dsn;
    private Double tracesSampleRate;
    private boolean enableSessionTracking;
    private BeforeSendCallback beforeSend;
    /**
     * Null until set; the SDK starts with a no-op logger.
     */
    private ILogger logger;
    private ITransportGate transportGate;

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setTracesSampleRate(Double tracesSampleRate) {
        this.tracesSampleRate = tracesSampleRate;
    }

    public void setEnableSessionTracking(boolean enableSessionTracking) {
        this.enableSessionTracking = enableSessionTracking;
    }

    public BeforeSendCallback getBeforeSend() {
        return beforeSend;
    }

    public void setBeforeSend(BeforeSendCallback beforeSend) {
        this.beforeSend = beforeSend;
    }

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public List<EventProcessor> getEventProcessors() {
        return eventProcessors;
    }

    public void addEventProcessor(EventProcessor eventProcessor) {
        eventProcessors.add(eventProcessor);
    }

    public void setTransportGate(ITransportGate transportGate) {
        this.transportGate = transportGate;
    }
}
