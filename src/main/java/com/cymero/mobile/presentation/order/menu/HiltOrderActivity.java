/*
 * Abstract activity base that injects OrderActivity's members when the activity first has a
 * context, using a listener registered in the constructor. inject() gets the component from a
 * lazily created ActivityComponentManager, casts it to OrderActivityInjector and hands it this
 * instance cast to OrderActivity, so concrete subclasses must be OrderActivity.
 * generatedComponent() delegates to that same manager, and the default view-model factory is
 * wrapped by DefaultViewModelFactories.
 */
package com.cymero.mobile.presentation.order.menu;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.NotificationBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltOrderActivity<T extends BaseViewModel> extends NotificationBaseActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in componentManager() publishes only a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltOrderActivity() {
        registerContextListener();
    }

    /**
     * Builds the manager once under componentManagerLock; every later call returns the cached
     * instance without entering the lock.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Flag is raised before injecting, so repeated context callbacks or re-entrant calls
            // skip the component.
            injected = true;
            ((OrderActivityInjector) generatedComponent()).inject(UnsafeCasts.<OrderActivity>unsafeCast(this));
        }
    }

    private void registerContextListener() {
        // Members are injected once the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
