/*
 * Base activity that wires OnBoardingActivity into Hilt. The constructor registers a listener that
 * calls inject() once the activity has a context. inject() casts the object from
 * generatedComponent() to OnBoardingActivityInjector and hands it this activity. The
 * ActivityComponentManager behind that component is built lazily under componentLock. View models
 * come from Hilt's activity factory, which wraps the superclass's factory.
 */
package com.cymero.mobile.presentation.onboarding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity;
import com.cymero.mobile.presentation.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOnBoardingActivity<T extends BaseViewModel> extends BaseErrorHandlerActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in getComponentManager() publishes the manager to
     * other threads fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so its body runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. Registering here makes
     * injection run when ComponentActivity reports its context during onCreate.
     */
    HiltOnBoardingActivity() {
        registerInjectionListener();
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
            // Set before the casts, so if one of them throws, later calls do not retry.
            injected = true;
            // Throws ClassCastException if the object from generatedComponent() does not implement
            // OnBoardingActivityInjector.
            OnBoardingActivityInjector basest = (
                    OnBoardingActivityInjector) generatedComponent();
            // Succeeds only when the runtime object is an OnBoardingActivity; otherwise
            // ClassCastException.
            OnBoardingActivity unsafes = (
                    OnBoardingActivity) UnsafeCasts.unsafeCast(this);
            basest.injectOnBoardingActivity(
                    unsafes);
        }
    }

    private void registerInjectionListener() {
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
