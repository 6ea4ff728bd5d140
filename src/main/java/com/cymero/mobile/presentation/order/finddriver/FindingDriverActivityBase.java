/*
 * Adds Dagger Hilt injection to FindingDriverActivity through a shared base activity. The
 * constructor registers a listener, so that when the activity's context becomes available, inject
 * runs once. inject takes the component from a lazily built ActivityComponentManager and casts it
 * to FindingDriverActivityInjector. The default ViewModel factory is replaced by one from
 * DefaultViewModelFactories that is given the superclass factory as its delegate.
 */
package com.cymero.mobile.presentation.order.finddriver;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity;
import com.cymero.mobile.presentation.common.base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FindingDriverActivityBase<T extends BaseViewModel> extends BaseErrorHandlerActivity<T> implements GeneratedComponentManager {


    /**
     * Built on first use by componentManager. It is volatile so that, under double-checked
     * locking, a thread that reads it as non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject so the injector runs at most once for this activity instance.
     */
    private boolean injected = false;

    /**
     * Registering here puts the listener in place before the context can become available, which
     * is the moment injection happens.
     */
    FindingDriverActivityBase() {
        this.registerContextListener();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates the component manager. This method will only be called once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a repeated context-available event or a
            // re-entrant call does nothing.
            injected = true;
            FindingDriverActivityInjector injector = ((FindingDriverActivityInjector) this.generatedComponent());
            // The unchecked cast assumes the running instance really is a FindingDriverActivity.
            FindingDriverActivity ui = UnsafeCasts.unsafeCast(this);
            injector.inject(ui);
        }
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
