/*
 * Adds Hilt member injection and Hilt's view-model factory on top of NotificationBaseActivity. The
 * constructor registers a context-available listener whose callback runs inject(). inject() casts
 * the lazily created activity component to PointsHistoryActivityInjector and passes this activity,
 * cast to PointsHistoryActivity. Because of the injected flag, this happens at most once per
 * instance. getDefaultViewModelProviderFactory works from the same component manager.
 */
package com.cymero.mobile.presentation.pointshistory;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.NotificationBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PointsHistoryBaseActivity<T extends BaseViewModel> extends NotificationBaseActivity<T> implements GeneratedComponentManager {
    /**
     * Created on first use under componentLock. It is volatile so the lock-free first null check
     * never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so every later inject() call is a no-op.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must be in this package. Registering here guarantees the
     * listener exists before onCreate dispatches the context.
     */
    PointsHistoryBaseActivity() {
        registerOnContextAvailableListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            PointsHistoryActivityInjector injector = (PointsHistoryActivityInjector) generatedComponent();
            PointsHistoryActivity injectable = (PointsHistoryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectPointsHistoryActivity(injectable);
        }
    }

    // Members are injected once the activity has a context.
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
