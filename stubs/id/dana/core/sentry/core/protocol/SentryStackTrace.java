// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the frames of an exception, oldest first.
package id.dana.core.sentry.core.protocol;

import java.util.List;

public class SentryStackTrace {
    private final List<SentryStackFrame> frames;

    public SentryStackTrace(List<SentryStackFrame> frames) {
        this.frames = frames;
    }

    public List<SentryStackFrame> getFrames() {
        return frames;
    }
}
