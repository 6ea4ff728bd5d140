/*
 * Adds Hilt field injection to NotificationBaseActivity for the how-to-get-points screen. The
 * constructor registers a context listener; once the context exists, it takes the activity
 * component from a lazily built, cached ActivityComponentManager and injects through
 * HowToGetPointsEntryPoint, at most once. The default ViewModel factory is wrapped so Hilt can
 * build view models.
 */
package com.cymero.mobile.presentation.getpoints;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.NotificationBaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HowToGetPointsHiltBase<T extends BaseViewModel> extends NotificationBaseActivity<T> implements GeneratedComponentManager {
    /**
     * Built on first use. It is volatile so threads reading it without the lock see a complete
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps a repeated context callback from injecting twice.
     */
    private boolean injected = false;

    HowToGetPointsHiltBase() {
        registerInjectionListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock means racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Can be overridden; its first result is cached by getComponentManager.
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
        // Hilt view models come from Hilt; everything else is built by the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before inject. The cast throws ClassCastException if the component lacks the
            // entry point.
            injected = true;
            ((HowToGetPointsEntryPoint) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                  injectActivity();
              }
          }
        );
    }
}
