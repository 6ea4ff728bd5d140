/*
 * Entry point that starts Sentry with DanaSentryOptions on Android. The public init supplies an
 * AndroidLogger. The private init passes Sentry.init a container for DanaSentryOptions and a
 * configuration that first runs the caller's callback and then
 * DanaOptionsInitializer.applyOptions. Because the callback runs first, the initializer's logger
 * replaces any logger the caller set. If Sentry.init throws one of the reflection exceptions, the
 * failure is logged at FATAL level and rethrown unchecked.
 */
package id.dana.lib.crashreport.domain.android;

import android.content.Context;

import id.dana.core.sentry.android.core.AndroidLogger;
import id.dana.core.sentry.core.ILogger;
import id.dana.core.sentry.core.OptionsContainer;
import id.dana.core.sentry.core.Sentry;
import id.dana.core.sentry.core.SentryLevel;
import id.dana.core.sentry.core.SentryOptions;

import java.lang.reflect.InvocationTargetException;

public class DanaSentryAndroid {
    private static void init(final Context context,
                     final ILogger logger,
                     final Sentry.OptionsConfiguration<DanaSentryOptions> optionsConfiguration) {
        try {
            Sentry.init(
                    OptionsContainer.create(DanaSentryOptions.class),
                    new Sentry.OptionsConfiguration<DanaSentryOptions>() {
                        @Override
                        public void configure(final DanaSentryOptions options) {
                            // The caller's settings, such as a ProGuard UUID, are applied before
                            // the Android setup runs on the same options.
                            optionsConfiguration.configure(options);
                            DanaOptionsInitializer.applyOptions(options, context, logger);
                        }
                    },
                    true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            // reportInitFailure always throws, so init does not return normally after one of these
            // four exceptions.
            reportInitFailure(logger, e);
        }
    }

    public static void init(
            final Context context,
            final Sentry.OptionsConfiguration<DanaSentryOptions> optionsConfiguration) {
        init(context, new AndroidLogger(), optionsConfiguration);
    }

    /**
     * Logs the failure to initialize the Sentry SDK and rethrows it as an InitRuntimeException.
     */
    private static void reportInitFailure(final ILogger logger, final Exception e) {
        logger.log(SentryLevel.FATAL, "Fatal error during SentryAndroid.init(...)", e);
        throw new InitRuntimeException("Failed to initialize Sentry's SDK", e);
    }

    /**
     * Unchecked, so callers of init are not forced to catch it; the reflection exception is kept
     * as its cause.
     */
    public static class InitRuntimeException extends RuntimeException {
        public InitRuntimeException(final String message, final Throwable throwable) {
            super(message, throwable);
        }
    }
}
