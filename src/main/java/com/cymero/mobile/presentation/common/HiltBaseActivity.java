/*
 * Connects an Activity to Hilt. The constructor registers a listener that injects members once the
 * context is available. Injection draws from a component that a lazily built
 * ActivityComponentManager supplies through generatedComponent(). The ViewModel factory also goes
 * through Hilt.
 */
package com.cymero.mobile.presentation.common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity;
import com.cymero.mobile.presentation.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity<T extends BaseViewModel> extends BaseErrorHandlerActivity<T>
    implements dagger.hilt.internal.GeneratedComponentManager {
  // Created lazily by getComponentManager()
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. The listener must be
   * registered here, before the Activity gets its context.
   */
  HiltBaseActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check keeps two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so any later context callback returns at once and
      // injection runs once per instance.
      injected = true;
      ((MaintenanceActivityInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
  
  // Injects once the Activity's context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can build the ViewModels it knows and the rest fall
    // back to the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager to be used by this Activity.
   *
   * <p>Subclasses can override this method to customize the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
