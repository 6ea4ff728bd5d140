/*
 * Applies Android setup to DanaSentryOptions, with a DanaEventProcessor in place of the default
 * processor. The two shorter overloads fill in a new BuildInfoProvider and then a new LoadClass
 * and pass on to the full overload, which does all the work. That overload swaps in the
 * application context, checks its arguments and sets the logger. It then prepares cache
 * directories, installs default integrations and reads default option values, in that order.
 * Finally it adds the event processor and a transport gate. The options object is changed in
 * place, and the context, logger and build-info provider are shared with the processor it adds.
 */
package id.dana.lib.crashreport.domain.android;

import android.content.Context;

import id.dana.core.sentry.android.core.AndroidOptionsInitializer;
import id.dana.core.sentry.android.core.AndroidTransportGate;
import id.dana.core.sentry.android.core.BuildInfoProvider;
import id.dana.core.sentry.android.core.IBuildInfoProvider;
import id.dana.core.sentry.android.core.ILoadClass;
import id.dana.core.sentry.android.core.LoadClass;
import id.dana.core.sentry.core.ILogger;
import id.dana.core.sentry.core.util.Objects;

public class DanaOptionsInitializer extends AndroidOptionsInitializer {
    /**
     * Initializes the options: logger, cache dirs, default integrations and values,
     * the event processor and the transport gate.
     *
     * @param options the DanaSentryOptions
     * @param context the context
     * @param logger the ILogger interface
     */
    static void applyOptions(
            final DanaSentryOptions options,
            final Context context,
            final ILogger logger) {
        applyOptions(options, context, logger, new BuildInfoProvider());
    }

    /**
     * Keeps the caller's build-info provider and adds a default class loader helper.
     */
    static void applyOptions(
            final DanaSentryOptions options,
            final Context context,
            final ILogger logger,
            final IBuildInfoProvider buildInfoProvider) {
        applyOptions(options, context, logger, buildInfoProvider, new LoadClass());
    }

    static void applyOptions(
            final DanaSentryOptions options,
            Context context,
            final ILogger logger,
            final IBuildInfoProvider buildInfoProvider,
            final ILoadClass loadClass) {
        // The context is checked first because getApplicationContext is called on it next.
        Objects.requireNonNull(context, "The context is required.");
        // use the application context when there is one
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        Objects.requireNonNull(options, "The options object is required.");
        Objects.requireNonNull(logger, "The ILogger object is required.");

        options.setLogger(logger);

        initializeCacheDirs(context, options);
        installDefaultIntegrations(context, options, buildInfoProvider, loadClass);
        readDefaultOptionValues(options, context);
        // The processor gets the application context, the same logger and the options, so it can
        // read the ProGuard UUID from them later.
        options.addEventProcessor(new DanaEventProcessor(context, logger,buildInfoProvider, options));

        // The gate's logger is read back from the options, so it is the logger set just above.
        options.setTransportGate(new AndroidTransportGate(context, options.getLogger()));
    }
}
