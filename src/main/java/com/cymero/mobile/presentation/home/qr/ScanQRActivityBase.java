package com.cymero.mobile.presentation.home.qr;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity;
import com.cymero.mobile.presentation.common.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Provides base functionality for ScanQRActivity
 */
public abstract class ScanQRActivityBase<T extends BaseViewModel> extends BaseErrorHandlerActivity<T>
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Written once under componentLock; volatile so readers outside the lock see the finished
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to at most one run per instance, even if the context listener fires more than
   * once.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor ties injection to the context becoming available, not to
   * subclass lifecycle code.
   */
  ScanQRActivityBase() {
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
      // The flag is set before injecting, so a repeated or re-entrant call does nothing.
      injected = true;
      ((ScanQRActivityInjector) generatedComponent())
          .injectScanQRActivity((ScanQRActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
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
   * All callers share the component of the one lazily created manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
