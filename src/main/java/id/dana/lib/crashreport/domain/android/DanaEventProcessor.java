/*
 * Crash-report event processor that keeps the default Android behaviour and reports the ProGuard
 * UUID held in DanaSentryOptions. The constructor starts loading context data on a background
 * thread.
 */
package id.dana.lib.crashreport.domain.android;

import android.content.Context;

import id.dana.core.sentry.android.core.DefaultAndroidEventProcessor;
import id.dana.core.sentry.android.core.IBuildInfoProvider;
import id.dana.core.sentry.core.ILogger;
import id.dana.core.sentry.core.util.Objects;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DanaEventProcessor extends DefaultAndroidEventProcessor {

    protected final DanaSentryOptions options;

    public DanaEventProcessor(Context context, ILogger logger, IBuildInfoProvider buildInfoProvider,
                              DanaSentryOptions options) {
        super(context, logger, buildInfoProvider);
        this.options = Objects.requireNonNull(options, "DanaSentryAndroidOptions is required.");
        // A one-thread executor runs loadContextData off the calling thread and contextData keeps
        // its Future; shutdown stops new tasks but lets the one submitted task finish, so the
        // thread ends afterwards.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        contextData = executorService.submit(() -> loadContextData());
        executorService.shutdown();
    }

    @Override
    protected String[] getProguardUUIDs() {
        if (options != null) {
            // One-element array holding the configured UUID, which is null if setProguardUuid was
            // never called.
            String[] uuidArray = {options.getProguardUuid()};
            return uuidArray;
        }
        return new String[0];
    }
}
