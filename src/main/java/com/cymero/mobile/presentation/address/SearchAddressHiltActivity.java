/*
 * Abstract activity that injects a SearchAddressActivity through a Hilt activity component created
 * on first request. Its constructor adds a context-available listener that calls injectActivity.
 * injectActivity casts generatedComponent to SearchAddressActivityInjector and injects once,
 * guarded by the injected flag. getComponentManager builds the manager lazily with double-checked
 * locking, and the default view model factory comes from Hilt wrapping the superclass factory.
 */
package com.cymero.mobile.presentation.address;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.NotificationBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SearchAddressHiltActivity<T extends BaseViewModel> extends NotificationBaseActivity<T> implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    /**
     * volatile is needed so the unlocked first null check in getComponentManager sees a fully
     * built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private boolean injected = false;

    SearchAddressHiltActivity() {
        registerInjectionListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SearchAddressActivityInjector) generatedComponent()).inject((SearchAddressActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Called at most once per instance, from inside the locked block of getComponentManager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
