package com.cymero.mobile.presentation.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.BaseViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** A base class for Activity with Hilt injection. */
public abstract class LoginActivityBase<T extends BaseViewModel>
    extends BaseViewModelActivity<T> implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Written once under componentLock; volatile so other threads see the finished manager without
   * locking.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Keeps injection to at most one run per instance, even if the context callback fires again.
   */
  private boolean injected = false;

  /**
   * Registering here makes injection run from the context-available callback, so subclasses never
   * call inject() themselves.
   */
  LoginActivityBase() {
    registerContextListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects the Android component. DO NOT call this directly unless calling from a super class of
   * the Activity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call returns without
      // injecting twice.
      injected = true;
      ((LoginActivityInjector) generatedComponent()).injectLoginActivity((LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
    });
  }

  /**
   * This provides a new {@link ActivityComponentManager}. This is unscoped so it can be a new
   * instance per call. So be careful when calling this to have only one call per instance (usually
   * in {@link #componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Every call goes to the one lazily created manager, so all callers share one component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
