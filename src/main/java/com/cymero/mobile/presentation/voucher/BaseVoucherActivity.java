package com.cymero.mobile.presentation.voucher;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseViewModel;
import com.cymero.mobile.presentation.common.base.NotificationBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the voucher screens (voucher detail and voucher selection): builds the activity's
 * component on demand, injects the screen once, and hands its view models the component's factory.
 */
public abstract class BaseVoucherActivity<T extends BaseViewModel> extends NotificationBaseActivity<T> implements GeneratedComponentManager {

  /**
   * Volatile so a thread that skips the lock below still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseVoucherActivity() {
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
   * Injects the screen once; each voucher screen goes through its own injector.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    Object component = generatedComponent();
    if (this instanceof VoucherDetailActivity) {
      ((VoucherDetailActivityInjector) component).inject((VoucherDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    } else {
      ((SelectVoucherActivityInjector) component).inject((SelectVoucherActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
