// Stand-in for the wallet vendor's app-container kit (not obtainable). A plain container runtime: it starts the
// Activity named by the registered H5ActivityProvider (an H5BaseActivity), lays out the page it hosts (title and
// web content from the H5ViewProvider), reports created/destroyed to the WebAppListener, and passes the page's JSAPI calls
// (made through the "H5Bridge" JavaScript interface, as a page does) to the registered plugins.
package com.alipay.iap.android.webapp.sdk.kit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.iap.android.webapp.sdk.app.SubAppConfig;
import com.alipay.iap.android.webapp.sdk.app.WebAppListener;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ActivityProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppContainerKit {

    static final String EXTRA_SESSION_ID = "h5.sessionId";
    private static final String TAG = "AppContainerKit";

    private static volatile AppContainerKit instance;

    private final List<H5Plugin> plugins = new CopyOnWriteArrayList<>();
    private final Map<String, ContainerSession> pendingSessions = new HashMap<>();
    private final Stack<H5Session> sessions = new Stack<>();
    private final Map<String, SubAppConfig> subApps = new HashMap<>();
    private final AtomicInteger sessionIds = new AtomicInteger();
    private Application application;
    private AppContainerKitConfig config;

    private final H5Service service = new H5Service() {
        @Override
        public Stack<H5Session> getSessions() {
            return sessions;
        }

        @Override
        public H5Session getTopSession() {
            synchronized (sessions) {
                return sessions.empty() ? null : sessions.peek();
            }
        }
    };

    private AppContainerKit() {
    }

    public static AppContainerKit getInstance() {
        if (instance == null) {
            synchronized (AppContainerKit.class) {
                if (instance == null) {
                    instance = new AppContainerKit();
                }
            }
        }
        return instance;
    }

    public void initialize(Application app, AppContainerKitConfig kitConfig) {
        application = app;
        config = kitConfig;
        H5Utils.registerService(H5Service.class.getName(), service);
    }

    /** Called by the hosting Activity when it is created: lays out the page it was started for. */
    public void onPageCreated(Activity activity) {
        ContainerSession session = takePending(activity.getIntent());
        if (session != null) {
            synchronized (sessions) {
                sessions.push(session);
            }
            session.attach(activity);
        }
    }

    /** Called by the hosting Activity when it is destroyed: closes its page's session. */
    public void onPageDestroyed(Activity activity) {
        ContainerSession session = findSession(activity);
        if (session != null && !activity.isChangingConfigurations()) {
            synchronized (sessions) {
                sessions.remove(session);
            }
            session.detach();
        }
    }

    public void registerPlugin(H5Plugin plugin) {
        plugins.add(plugin);
    }

    public void setProvider(String name, Object provider) {
        H5Utils.setProvider(name, provider);
    }

    public void configSubapps(Map<String, SubAppConfig> configs, List<String> removed) {
        synchronized (subApps) {
            if (removed != null) {
                for (String appId : removed) {
                    subApps.remove(appId);
                }
            }
            if (configs != null) {
                subApps.putAll(configs);
            }
        }
    }

    /** Opens a container page for the bundle's "url"; the listener hears when it is created and destroyed. */
    public void startContainerActivity(Context context, Bundle params, WebAppListener listener) {
        H5ActivityProvider activityProvider =
                (H5ActivityProvider) H5Utils.getProvider(H5ActivityProvider.class.getName());
        Context starter = context != null ? context : currentApplication();
        if (activityProvider == null || starter == null) {
            H5Log.d(TAG, "container not initialized, page not opened");
            return;
        }
        String sessionId = "session-" + sessionIds.incrementAndGet();
        synchronized (pendingSessions) {
            pendingSessions.put(sessionId, new ContainerSession(this, params, listener));
        }
        Intent intent = new Intent(starter, activityProvider.getH5ActivityImpl());
        intent.putExtras(params);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.startActivity(intent);
    }

    /** The process's Application as the framework knows it now; the one given to initialize otherwise. */
    private Application currentApplication() {
        try {
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current instanceof Application) {
                return (Application) current;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            H5Log.d(TAG, "current application not known: " + e);
        }
        return application;
    }

    List<H5Plugin> getPlugins() {
        return new ArrayList<>(plugins);
    }

    String getAppendedUserAgent() {
        return config == null ? null : config.appendedUserAgent;
    }

    private ContainerSession takePending(Intent intent) {
        String sessionId = intent == null ? null : intent.getStringExtra(EXTRA_SESSION_ID);
        if (sessionId == null) {
            return null;
        }
        synchronized (pendingSessions) {
            return pendingSessions.remove(sessionId);
        }
    }

    private ContainerSession findSession(Activity activity) {
        synchronized (sessions) {
            for (H5Session session : sessions) {
                if (((ContainerSession) session).getActivity() == activity) {
                    return (ContainerSession) session;
                }
            }
        }
        return null;
    }
}
