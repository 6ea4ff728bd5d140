/*
 * Adds Hilt field injection on top of NotificationBaseActivity. The constructor registers a
 * context listener; when the context appears, the listener gets the activity component from a
 * lazily built, cached ActivityComponentManager and injects the activity through
 * OttoPayPaymentResultEntryPoint, at most once. The default ViewModel factory is also wrapped so
 * Hilt can build view models.
 */
package com.cymero.mobile.presentation.common.ottopay;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.NotificationBaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OttoPayPaymentResultHiltBase<T extends BaseViewModel> extends NotificationBaseActivity<T> implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager. It is volatile so a thread that skips the lock
     * still sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second context callback from injecting again.
     */
    private boolean injected = false;

    OttoPayPaymentResultHiltBase() {
        registerInjectionListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so two threads that both saw null build only one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this; getComponentManager caches the first result and never rebuilds
     * it.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Hilt view models are built by Hilt; all others fall through to the inherited factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before inject runs. The cast throws ClassCastException if the component does not
            // implement the entry point.
            injected = true;
            ((OttoPayPaymentResultEntryPoint) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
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
