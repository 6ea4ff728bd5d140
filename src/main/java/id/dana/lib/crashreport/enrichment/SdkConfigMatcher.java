/*
 * Finds which registered SDK a crash belongs to by prefix-matching each stack frame's module
 * against the SDK package ids. match scans exceptions from last to first, and matchFrames scans
 * each exception's frames from last to first. matchPackage tries the configs in list order, and
 * the first hit found anywhere is returned. Null exceptions, stack traces, frame lists, frames and
 * modules are skipped, and a null result makes the caller drop the event.
 */
package id.dana.lib.crashreport.enrichment;

import id.dana.core.sentry.core.protocol.SentryException;
import id.dana.core.sentry.core.protocol.SentryStackFrame;
import id.dana.lib.crashreport.model.SdkConfig;

import java.util.List;

public class SdkConfigMatcher {
    public static SdkConfig match(List<SentryException> sentryExceptions, List<SdkConfig> sdkConfigs) {
        // An empty exception list returns null at once.
        for (int i = sentryExceptions.size() - 1; i >= 0; i--) {
            SentryException exception = sentryExceptions.get(i);

            if (exception == null) continue;

            if (exception.getStacktrace() == null) continue;

            if (exception.getStacktrace().getFrames() == null) continue;

            SdkConfig sdkConfig = matchFrames(exception.getStacktrace().getFrames(), sdkConfigs);
            if (sdkConfig != null) return sdkConfig;
        }

        return null;
    }

    private static SdkConfig matchFrames(List<SentryStackFrame> sentryStackFrames, List< SdkConfig> sdkConfigs) {
        for (int i = sentryStackFrames.size() - 1; i >= 0; i--) {
            SentryStackFrame frame = sentryStackFrames.get(i);
            if (frame == null) continue;

            if (frame.getModule() == null) continue;

            SdkConfig match = matchPackage(frame.getModule(), sdkConfigs);
            if (match != null) return match;
        }

        return null;
    }

    private static SdkConfig matchPackage(final String packageName, final List< SdkConfig > sdkConfigs) {
        for (final SdkConfig sdkConfig : sdkConfigs) {
            // A plain prefix test: packageId com.example.pay matches module
            // com.example.pay.net.Client. When several ids match, the config registered earliest
            // wins.
            if (!packageName.startsWith(sdkConfig.getPackageId())) continue;

            return sdkConfig;
        }

        return null;
    }
}
