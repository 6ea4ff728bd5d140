// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): one reported event.
package id.dana.core.sentry.core;

import id.dana.core.sentry.core.protocol.Contexts;
import id.dana.core.sentry.core.protocol.Message;
import id.dana.core.sentry.core.protocol.SentryException;
import id.dana.core.sentry.core.protocol.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lacks the SDK event's id, timestamp and getters for tags, message, level, extras and user, so
 * values set here cannot be read back.
 */
public class SentryEvent {
    private final Throwable throwable;
    private final Contexts contexts = new Contexts();
    private final Map<String, String> tags = new HashMap<>();
    private List<SentryException> exceptions;
    private Message message;
    private SentryLevel level;
    private Map<String, Object> extras;
    private User user;

    public SentryEvent() {
        this(null);
    }

    public SentryEvent(Throwable throwable) {
        this.throwable = throwable;
        if (throwable != null) {
            exceptions = SentryException.from(throwable);
        }
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Contexts getContexts() {
        return contexts;
    }

    public List<SentryException> getExceptions() {
        return exceptions;
    }

    public void setExceptions(List<SentryException> exceptions) {
        this.exceptions = exceptions;
    }

    public void setTag(String key, String value) {
        tags.put(key, value);
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setLevel(SentryLevel level) {
        this.level = level;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
