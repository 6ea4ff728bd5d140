package com.cymero.mobile.presentation.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseActivity2;
import com.cymero.mobile.presentation.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import te.b_2;

/**
 * Base for SplashActivity: builds its dependency component on demand and injects it once; T only
 * passes through to BaseActivity2.
 */
public abstract class Hilt_SplashActivity<T extends BaseViewModel> extends BaseActivity2<T> implements b_2 {

  /**
   * Volatile so a thread that skips the lock below still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SplashActivity() {
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Checked twice so the lock is taken only until the manager exists.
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
    if (injected) {
      return;
    }
    // Set before injecting, so a reentrant call returns early; if injection throws, it is never
    // retried.
    injected = true;
    ((SplashActivityInjector) g()).injectSplashActivity((SplashActivity) te.d_2.a(this));
  }

  private void registerContextListener() {
    // Fires when the context becomes available, before code after super.onCreate runs.
    addOnContextAvailableListener(new a.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object g() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qe.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

}
