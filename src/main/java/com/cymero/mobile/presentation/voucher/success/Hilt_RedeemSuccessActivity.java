/*
 * Gives RedeemSuccessActivity its dependencies. The constructor registers a listener that calls
 * inject() once a context is available, and inject() has the lazily built component fill the
 * activity. View models come from a factory that wraps the superclass default. The component
 * manager is shared state, created at most once under a lock.
 */
package com.cymero.mobile.presentation.voucher.success;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity;
import com.cymero.mobile.presentation.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for RedeemSuccessActivity: builds its dependency component on demand and injects it once, so
 * its view model comes from the component's factory.
 */
public abstract class Hilt_RedeemSuccessActivity<T extends BaseViewModel> extends BaseErrorHandlerActivity<T> implements GeneratedComponentManager {

  /**
   * Volatile, so the unlocked read in getComponentManager() sees a fully set manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RedeemSuccessActivity() {
    // Registered here so the listener is in place before the context becomes available.
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads that both saw null create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects dependencies into this activity, only once.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    // Set before the cast and call, so a failing injection still makes later calls return at once.
    injected = true;
    ((RedeemSuccessActivityInjector) generatedComponent()).inject((RedeemSuccessActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
