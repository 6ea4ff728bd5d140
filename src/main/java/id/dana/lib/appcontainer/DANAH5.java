/*
 * Process-wide facade over AppContainerKit, the H5 web container. The nested Builder initialises
 * the kit once with an Application, then registers plugins, providers and an optional sub-app
 * listener on the shared instance. After that, callers open container pages from a URL or Bundle,
 * close every open session, switch sub-app config updates on and off, and restyle the toolbar
 * through DanaViewProvider. appContainerKit and registeredPlugins are set only in initialize, so
 * registerPlugins, setProviders and isRegisteredPlugin need a build with an Application to have
 * run first.
 */
package id.dana.lib.appcontainer;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.alipay.iap.android.webapp.sdk.app.SubAppConfig;
import com.alipay.iap.android.webapp.sdk.app.WebAppListener;
import com.alipay.iap.android.webapp.sdk.kit.AppContainerKit;
import com.alipay.iap.android.webapp.sdk.kit.AppContainerKitConfig;
import com.alipay.mobile.context.H5GlobalApplication;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ActivityProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.appcontainer.h5app.plugin.container.AppContainerPlugin;
import id.dana.lib.appcontainer.h5app.plugin.subapp.CallSubAppPlugin;
import id.dana.lib.appcontainer.h5app.plugin.subapp.CloseSubAppPlugin;
import id.dana.lib.appcontainer.h5app.provider.ContainerActivityProvider;
import id.dana.lib.appcontainer.h5app.provider.DanaViewProvider;
import id.dana.lib.appcontainer.subapp.ISubAppListener;
import id.dana.lib.appcontainer.theme.ToolbarThemeBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DANAH5 {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * object to another thread.
     */
    private static volatile DANAH5 instance;

    /**
     * Set only after the kit's own initialize returns, so a failure there leaves this false and
     * the next build tries again.
     */
    private boolean initialized;
    private AppContainerKit appContainerKit;
    /**
     * Simple class names of plugins added through Builder; the plugins initialize registers
     * directly are not recorded here.
     */
    private Set<String> registeredPlugins;
    private ISubAppListener subAppListener;
    /**
     * Guards against subscribing the listener twice and tells unregisterSubAppListener whether
     * there is anything to revoke.
     */
    private boolean subAppListenerRegistered;

    private DANAH5() {
        super();
    }

    /**
     * The unsynchronised first check keeps later calls lock-free; the second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static DANAH5 getInstance() {
        if (instance == null) {
            synchronized (DANAH5.class) {
                if (instance == null) {
                    instance = new DANAH5();
                }
            }
        }
        return instance;
    }

    /**
     * Only the url is supplied, so every other page option takes the default listed in
     * startContainerActivity.
     */
    public final void startContainerFullUrl(String url) {
        startContainerActivity(createUrlBundle(url));
    }

    public final void startContainerFullUrl(String url, DANAH5Listener listener) {
        startContainerActivity(createUrlBundle(url), listener);
    }

    public final void startContainerActivity(Bundle bundle) {
        startContainerActivity(bundle, null);
    }

    public final void startContainerActivity(Bundle bundle, DANAH5Listener listener) {
        WebAppListener appListener = null;
        // With no listener, null is passed to the kit and no create or destroy callbacks are
        // relayed.
        if (listener != null) {
            appListener = new WebAppListener() {
                @Override
                public void onAppCreated(Bundle args) {
                    listener.onContainerCreated(args);
                }

                @Override
                public void onAppDestroyed(Bundle args) {
                    listener.onContainerDestroyed(args);
                }
            };
        }

        AppContainerKit appContainerKit = AppContainerKit.getInstance();
        // Only the keys copied below reach the kit, so any other entries in the caller's bundle
        // are dropped. Missing keys get defaults; for example, a bundle holding only a url opens
        // with showProgress "YES", backBehavior "back" and the other flags "NO".
        Bundle copyBundle = new Bundle();
        copyBundle.putString("url", bundle.getString("url", null));
        copyBundle.putString("defaultTitle", bundle.getString("defaultTitle", ""));
        copyBundle.putString("showLoading", bundle.getString("showLoading", "NO"));
        copyBundle.putString("showTitleLoading", bundle.getString("showTitleLoading", "NO"));
        copyBundle.putString("showProgress", bundle.getString("showProgress", "YES"));
        copyBundle.putString("canPullDown", bundle.getString("canPullDown", "NO"));
        copyBundle.putString("showDomain", bundle.getString("showDomain", "NO"));
        copyBundle.putString("pullRefresh", bundle.getString("pullRefresh", "NO"));
        copyBundle.putString("backBehavior", bundle.getString("backBehavior", "back"));
        // Forced to false whatever the caller's bundle says.
        copyBundle.putBoolean("showOptionMenu", false);
        copyBundle.putString("adjustResize", bundle.getString("adjustResize", "NO"));

        // The first argument is passed as null; the page settings travel only in copyBundle.
        appContainerKit.startContainerActivity(null, copyBundle, appListener);
    }

    /**
     * Exits the top session again and again, reading the session stack afresh each pass. The loop
     * ends only when the H5 service cannot be found or its stack is empty, so every open container
     * page is closed, not just the top one.
     */
    public final void closeContainerPage() {
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        while (h5Service != null && h5Service.getSessions() != null && !h5Service.getSessions().empty()) {
            if (h5Service.getTopSession() != null) {
                h5Service.getTopSession().exitSession();
            }
        }
    }

    /**
     * Does nothing without a listener or while one is already subscribed. The flag is set before
     * subscribing, and each config change the listener reports is passed straight to
     * AppContainerKit.configSubapps.
     */
    public final void registerSubAppListener() {
        if (subAppListener != null && !subAppListenerRegistered) {
            subAppListenerRegistered = true;
            subAppListener.updateSubApp(new ISubAppListener.OnSubAppConfigChange() {
                @Override
                public void updateConfigSubApp(Map<String, SubAppConfig> map, List<String> list) {
                    AppContainerKit.getInstance().configSubapps(map, list);
                }
            });
        }
    }

    /**
     * Clears the flag and revokes the subscription, so a later registerSubAppListener call
     * subscribes again.
     */
    public final void unregisterSubAppListener() {
        if (subAppListener != null && subAppListenerRegistered) {
            subAppListenerRegistered = false;
            subAppListener.revokeSubAppUpdate();
        }
    }

    /**
     * Reports this object's flag, not the state of the listener itself.
     */
    public final boolean isSubAppListenerAlive() {
        return subAppListenerRegistered;
    }

    /**
     * Plugins are deduplicated by simple class name across all builds. For example, adding the
     * same plugin class in two separate builds registers it with the kit only once, and two
     * classes that share a simple name in different packages register only the first.
     */
    private void registerPlugins(Set<H5Plugin> plugins) {
        if (plugins == null || !(plugins.size() > 0)) {
            return;
        }

        for (H5Plugin plugin : plugins) {
            final String hash = plugin.getClass().getSimpleName();
            if (!registeredPlugins.contains(hash)) {
                appContainerKit.registerPlugin(plugin);
                registeredPlugins.add(hash);
            }
        }
    }

    /**
     * Unlike plugins, providers are not deduplicated here; every entry is passed to the kit on
     * every build that supplies it.
     */
    private void setProviders(HashMap<String, Object> providers) {
        if (providers == null || !(providers.size() > 0)) {
            return;
        }

        for (Map.Entry<String, Object> entry : providers.entrySet()) {
            appContainerKit.setProvider(entry.getKey(), entry.getValue());
        }
    }

    private static Bundle createUrlBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    public final void setToolbarTheme(ToolbarThemeBuilder builder) {
        setToolbarTheme(builder.getBackButtonDrawable(), builder.getCloseButtonDrawable(),
                builder.getDividerColor(), builder.getDividerVisibility(),
                builder.getTitleColor(), builder.getToolbarColor());
    }

    /**
     * Null drawables, a colour of 0 and a visibility of -1 all mean "keep the current value". For
     * example, (null, null, 0, -1, red, 0) changes only the title colour. A colour of 0 therefore
     * cannot be set through this method. useCustomTitle is reset to false on every call, and the
     * values stay on DanaViewProvider until they are overwritten.
     */
    public final void setToolbarTheme(Drawable backButtonDrawable, Drawable closeButtonDrawable, int dividerColor,
                                      int dividerVisibility, int titleColor, int toolbarColor) {
        DanaViewProvider danaViewProvider = DanaViewProvider.getInstance();
        danaViewProvider.useCustomTitle = false;
        if (backButtonDrawable != null) {
            danaViewProvider.backButtonDrawable = backButtonDrawable;
        }
        if (closeButtonDrawable != null) {
            danaViewProvider.closeButtonDrawable = closeButtonDrawable;
        }
        if (dividerColor != 0) {
            danaViewProvider.dividerColor = dividerColor;
        }

        if (dividerVisibility != -1) {
            danaViewProvider.dividerVisibility = dividerVisibility;
        }
        if (titleColor != 0) {
            danaViewProvider.titleColor = titleColor;
        }
        if (toolbarColor != 0) {
            danaViewProvider.toolbarColor = toolbarColor;
        }
    }

    /**
     * Only flips useCustomTitle; drawables and colours set earlier stay on the provider.
     */
    public final void setToolbarToDefault() {
        DanaViewProvider danaViewProvider = DanaViewProvider.getInstance();
        danaViewProvider.useCustomTitle = true;
    }

    /**
     * Expects a simple class name and sees only names recorded by registerPlugins, so the three
     * plugins added in initialize report false.
     */
    public final boolean isRegisteredPlugin(String plugin) {
        return registeredPlugins.contains(plugin);
    }

    /**
     * Collects plugins and providers for build; both collections stay null until something is
     * added, and a null collection registers nothing.
     */
    public static class Builder {

        private HashMap<String, Object> providers;
        private Set<H5Plugin> plugins;
        private Application application;
        private ISubAppListener subAppListener;

        /**
         * Usable only once an earlier build with an Application has initialised the singleton;
         * otherwise build throws AssertionError.
         */
        public Builder() {

        }

        public Builder(Application application) {
            this.application = application;
        }

        public Application getApplication() {
            return application;
        }

        public Set<H5Plugin> getPlugins() {
            return plugins;
        }

        public HashMap<String, Object> getProviders() {
            return providers;
        }

        public Builder withISubAppListener(ISubAppListener subAppListener) {
            this.subAppListener = subAppListener;
            return this;
        }

        public Builder addPlugin(H5Plugin plugin) {
            if (plugins == null) {
                plugins = new HashSet<>();
            }
            plugins.add(plugin);
            return this;
        }

        /**
         * Merges into the existing set, so repeated calls add up and equal plugins collapse to one
         * entry.
         */
        public Builder addPlugins(Set<H5Plugin> plugins) {
            if (this.plugins == null) {
                this.plugins = new HashSet<>();
            }
            this.plugins.addAll(plugins);
            return this;
        }

        public Builder addProvider(String key, Object provider) {
            if (providers == null) {
                providers = new HashMap<>();
            }
            providers.put(key, provider);
            return this;
        }

        /**
         * Merges with putAll, so a key already present takes the value from the newer map.
         */
        public Builder addProviders(HashMap<String, Object> providers) {
            if (this.providers == null) {
                this.providers = new HashMap<>();
            }
            this.providers.putAll(providers);
            return this;
        }

        /**
         * Initialises the singleton on first use, then registers this builder's plugins and
         * providers. This part runs on every build, so later builds can add to an instance that is
         * already running.
         */
        public DANAH5 build() {
            DANAH5 danah5 = DANAH5.getInstance();
            // Once initialised, any Application given to a later builder is ignored.
            if (!danah5.initialized && application == null) {
                throw new AssertionError("DANAH5 has not been initialized by createInstance(Application)");
            } else if (!danah5.initialized && application != null) {
                getInstance().initialize(application);
            }

            DANAH5.instance.registerPlugins(plugins);
            DANAH5.instance.setProviders(providers);

            // A new listener replaces the stored one, but if the previous listener is still
            // subscribed, registerSubAppListener returns early and the new one is not subscribed.
            if (this.subAppListener != null) {
                DANAH5.instance.subAppListener = this.subAppListener;
                danah5.registerSubAppListener();
            }

            return DANAH5.instance;
        }
    }

    /**
     * Runs its body only once. The Application is handed to H5GlobalApplication before the kit is
     * initialised, and appContainerKit is assigned before its first use in the next line.
     */
    private void initialize(Application application) {
        if (!initialized) {
            H5GlobalApplication.setApplication(application);
            AppContainerKitConfig appContainerKitConfig = new AppContainerKitConfig();

            // append nothing to the container's user agent
            appContainerKitConfig.appendedUserAgent = "";

            appContainerKitConfig.appPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzjSV4lw/5Ok23IuFtDFh6ifF1+hmnsU8PrQHbOjoTbXzDJ3xWEldUMM3NBAaUKEPnjn8j9i/JNtBaSuDkzwtC3dH3cjmIBU+gFuM6XaCVwWaQuBzykmieptOWyJyRBelLlQvz4KhcXTyi8SkttsN2kYUjYZFwCZQG4CZG+7rxfwIDAQAB";
            appContainerKitConfig.presetAppsAssetsPathName = "subapp-presets";
            DANAH5.instance.appContainerKit = AppContainerKit.getInstance();
            appContainerKit.initialize(application, appContainerKitConfig);

            DANAH5.instance.initialized = true;
            // Created after the kit is initialised; it must exist before registerPlugins or
            // isRegisteredPlugin run.
            DANAH5.instance.registeredPlugins = new HashSet<>();
            appContainerKit.registerPlugin(new CallSubAppPlugin());
            appContainerKit.registerPlugin(new CloseSubAppPlugin());
            appContainerKit.registerPlugin(new AppContainerPlugin());
            // DanaViewProvider.getInstance() is also the object that setToolbarTheme and
            // setToolbarToDefault change.
            appContainerKit.setProvider(H5ViewProvider.class.getName(), DanaViewProvider.getInstance());
            appContainerKit.setProvider(H5ActivityProvider.class.getName(), new ContainerActivityProvider());
        }
    }
}
