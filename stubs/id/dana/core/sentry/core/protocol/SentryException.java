// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): one exception of an event, with its frames.
package id.dana.core.sentry.core.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SentryException {
    private String type;
    private String value;
    private SentryStackTrace stacktrace;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public SentryStackTrace getStacktrace() {
        return stacktrace;
    }

    /** The throwable and its causes, innermost cause first; each frame list oldest first. */
    public static List<SentryException> from(Throwable throwable) {
        List<SentryException> result = new ArrayList<>();
        for (Throwable t = throwable; t != null && result.size() < 16; t = t.getCause()) {
            SentryException exception = new SentryException();
            exception.type = t.getClass().getName();
            exception.value = t.getMessage();
            List<SentryStackFrame> frames = new ArrayList<>();
            for (StackTraceElement element : t.getStackTrace()) {
                SentryStackFrame frame = new SentryStackFrame();
                frame.setModule(element.getClassName());
                frame.setFunction(element.getMethodName());
                frames.add(frame);
            }
            Collections.reverse(frames);
            exception.stacktrace = new SentryStackTrace(frames);
            result.add(exception);
        }
        Collections.reverse(result);
        return result;
    }
}
