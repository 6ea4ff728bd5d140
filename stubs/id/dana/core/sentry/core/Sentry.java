// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the reporter's entry point. Events pass the
// registered event processors and the before-send callback; nothing is uploaded.
package id.dana.core.sentry.core;

import java.lang.reflect.InvocationTargetException;

public final class Sentry {

    public interface OptionsConfiguration<T extends SentryOptions> {
        void configure(T options);
    }

    private static volatile SentryOptions options;

    private Sentry() {
    }

    public static <T extends SentryOptions> void init(OptionsContainer<T> container,
            OptionsConfiguration<T> configuration, boolean globalHubMode)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        T created = container.createInstance();
        configuration.configure(created);
        options = created;
    }

    /** Returns the event as it would be sent, or null when a processor or the callback dropped it. */
    public static SentryEvent captureEvent(SentryEvent event, Object hint) {
        SentryOptions current = options;
        if (current == null || event == null) {
            return null;
        }
        SentryEvent processed = event;
        for (EventProcessor processor : current.getEventProcessors()) {
            processed = processor.process(processed, hint);
            if (processed == null) {
                return null;
            }
        }
        if (current.getBeforeSend() != null) {
            processed = current.getBeforeSend().execute(processed, hint);
        }
        if (processed != null && current.getLogger() != null) {
            current.getLogger().log(SentryLevel.DEBUG, "event captured", processed.getThrowable());
        }
        return processed;
    }

    public static ITransaction startTransaction(String name) {
        return new Span();
    }

    /** A span that records nothing. */
    private static final class Span implements ITransaction {
        @Override
        public void finish() {
        }

        @Override
        public void setThrowable(Throwable throwable) {
        }

        @Override
        public void setStatus(SpanStatus status) {
        }

        @Override
        public void setOperation(String operation) {
        }

        @Override
        public ISpan startChild(String operation, String description) {
            return new Span();
        }
    }
}
