/*
 * Wires SplashActivity into dependency injection over BaseErrorHandlerActivity. A listener added
 * in the constructor calls inject() once the activity's context is available. inject() passes this
 * activity to the component obtained from the component manager. ViewModel requests without an
 * explicit factory go through a factory wrapped around the superclass one.
 */
package com.cymero.mobile.presentation.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity;
import com.cymero.mobile.presentation.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for SplashActivity: builds its dependency component on demand and injects it once; T only
 * passes through to BaseErrorHandlerActivity.
 */
public abstract class Hilt_SplashActivity<T extends BaseViewModel> extends BaseErrorHandlerActivity<T> implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated lock object, so this synchronization does not contend with code that synchronizes
   * on the activity itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SplashActivity() {
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects dependencies into this activity, only once.
   */
  protected void inject() {
    // Repeated callbacks, or a direct call from a subclass, stop here after the first injection.
    if (injected) {
      return;
    }
    // The cast to SplashActivity assumes this object is a SplashActivity; any other subclass would
    // throw ClassCastException.
    injected = true;
    ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Returns the same component object that the injector cast in inject() relies on.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

}
