/*
 * Holds the single process-wide crash-reporting state and sets up the Sentry client so that events
 * are sent only when they are tied to a registered SDK. initialize parses the merchant config,
 * builds the instance and runs DanaSentryAndroid.init with a before-send hook, and getInstance
 * works only after that. SDK configs, global tags and the user id are kept here, and the hook
 * reads them back each time an event is about to be sent. Explicit SDK reports always pass the
 * hook, while automatic crashes are kept only when SdkConfigMatcher ties their stack frames to a
 * registered package.
 */
package id.dana.lib.crashreport;

import android.content.Context;
import android.text.TextUtils;

import id.dana.core.sentry.core.Sentry;
import id.dana.core.sentry.core.SentryEvent;
import id.dana.core.sentry.core.SentryOptions;
import id.dana.core.sentry.core.protocol.User;
import id.dana.lib.crashreport.domain.android.DanaSentryAndroid;
import id.dana.lib.crashreport.domain.android.DanaSentryOptions;
import id.dana.lib.crashreport.enrichment.EventEnricher;
import id.dana.lib.crashreport.enrichment.SdkConfigMatcher;
import id.dana.lib.crashreport.model.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporterGlobal {
    private static CrashReporterGlobal instance;

    /**
     * Starts off, so CrashReporterSdk drops its explicit reports until setHandledCrashOn(true) is
     * called; the automatic crash path in the hook never reads this flag.
     */
    private boolean handledCrashOn = false;

    private final List<SdkConfig> sdkConfigs = new ArrayList< >();
    private final Map<String, String> tags = new HashMap< >();
    private final User user = new User();

    private CrashReporterGlobal(Context context, String proguardUuid, String environment, double tracesSampleRate) {
        // The environment tag is seeded first, so a later appendTag with the key "environment"
        // replaces it.
        tags.put("environment", resolveEnvironment(environment));

        DanaSentryAndroid.init(context.getApplicationContext(), new Sentry.OptionsConfiguration() {
            @Override
            public void configure(SentryOptions options) {
                configureOptions((DanaSentryOptions) options);
            }

            public void configureOptions(DanaSentryOptions options) {
                options.setDsn("https://<sentry-public-key>@<sentry-org>.ingest.sentry.io/<sentry-project-id>");
                options.setTracesSampleRate(tracesSampleRate);
                options.setProguardUuid(proguardUuid);
                options.setEnableSessionTracking(true);
                options.setEnableNdk(false);
                // Every event goes through this hook before sending, and the hook may drop it.
                options.setBeforeSend(beforeSendCallback());
            }
        });
    }

    /**
     * Builds a fresh User, so any other user fields already on the event are replaced. The id
     * comes from setUserId, or from the event's device context when that id is null or empty, and
     * stays unset if neither exists.
     */
    private void assignUser(SentryEvent sentryEvent) {
        User newUser = new User();

        if (!TextUtils.isEmpty(user.getId())) {
            newUser.setId(user.getId());
        } else if (sentryEvent.getContexts() != null && sentryEvent.getContexts().getDevice() != null) {
            newUser.setId(sentryEvent.getContexts().getDevice().getId());
        }

        sentryEvent.setUser(newUser);
    }

    public static CrashReporterGlobal getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CrashReporterGlobal is not initialized");
        }

        return instance;
    }

    /**
     * A null or empty merchantConfig leaves the proguard UUID null. Otherwise the config must be
     * JSON with a crash_reporter_uuid string, and a parse error or a missing key both raise
     * IllegalStateException. Calling this again builds a new instance, so earlier registered SDK
     * configs, tags and the user id are lost.
     */
    public static void initialize(Context context, String merchantConfig, String environment, double tracesSampleRate) {
        String proguardUuid = null;

        if (!TextUtils.isEmpty(merchantConfig)) {
            try{
                JSONObject jsonObject = new JSONObject(merchantConfig);
                proguardUuid =  jsonObject.getString("crash_reporter_uuid");
            } catch (JSONException je) {
                throw new IllegalStateException("Please provide valid json format of merchant.config file");
            }
        }

        instance = new CrashReporterGlobal(context, proguardUuid, environment, tracesSampleRate);
    }

    SentryOptions.BeforeSendCallback beforeSendCallback() {
        return new SentryOptions.BeforeSendCallback() {
            @Override
            public SentryEvent execute(SentryEvent event, Object hint) {
                // If the sdk explicitly reports crash
                if (hint instanceof SdkConfig) {
                    enrichEvent(event);

                    // Set after enrichEvent so that a global tag named "handled" cannot override
                    // it.
                    event.setTag("handled", Boolean.toString(true));

                    return event;
                }

                // Automatically reported crash: match it to a registered SDK by its stack frames
                if (event.getExceptions() == null) {
                    // Returning null from the hook drops the event, so an event with no exception
                    // data is never sent on this path.
                    return null;
                }

                // Example: with a config whose packageId is com.example.pay registered, a crash
                // with a frame in module com.example.pay.api.Client is kept and tagged with that
                // SDK. A crash whose frames match no registered package is dropped.
                SdkConfig sdkConfig = SdkConfigMatcher.match(event.getExceptions(), getSdkConfigs());
                if (sdkConfig == null) {
                    return null;
                }

                // SDK tags are written before enrichEvent, so a global tag with the same key wins
                // over them.
                EventEnricher.addSdkTags(event, sdkConfig);
                enrichEvent(event);

                event.setTag("handled", Boolean.toString(false));

                return event;
            }
        };
    }

    /**
     * Compares case-insensitively: "preprod" gives PROD, "SANDBOX2" gives SANDBOX, and "staging"
     * or null gives TEST.
     */
    private static String resolveEnvironment(String env) {
        String resolvedEnvironment = "TEST";

        if ("PROD".equalsIgnoreCase(env) || "PREPROD".equalsIgnoreCase(env)) {
            resolvedEnvironment = "PROD";
        } else if ("sandbox1".equalsIgnoreCase(env) || "sandbox2".equalsIgnoreCase(env)) {
            resolvedEnvironment = "SANDBOX";
        }

        return resolvedEnvironment;
    }

    /**
     * Global tags are applied after EventEnricher's device and library tags, so they overwrite any
     * of those with the same key. The user is assigned last.
     */
    private void enrichEvent(SentryEvent event) {
        EventEnricher.enrich(event);

        for (Map.Entry<String, String> tag: tags.entrySet()) {
            event.setTag(tag.getKey(), tag.getValue());
        }

        assignUser(event);
    }

    public void addSdkConfig(SdkConfig sdkConfig) {
        sdkConfigs.add(sdkConfig);
    }

    public void appendTag(String key, String value) {
        tags.put(key, value);
    }

    public void appendTags(Map<String, String> sdkTags) {
        tags.putAll(sdkTags);
    }

    /**
     * Returns the live list rather than a copy, and the hook reads it at send time, so SDKs
     * registered after initialization still take part in matching.
     */
    public List< SdkConfig > getSdkConfigs() {
        return sdkConfigs;
    }

    public boolean isHandledCrashOn() {
        return handledCrashOn;
    }

    public void setHandledCrashOn(boolean handledCrashOn) {
        this.handledCrashOn = handledCrashOn;
    }

    public void setUserId(String id) {
        user.setId(id);
    }
}
