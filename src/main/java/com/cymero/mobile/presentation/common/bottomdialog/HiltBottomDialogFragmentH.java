/*
 * Wires a bottom-sheet fragment into Hilt. On attach it wraps the host context and injects once
 * from the component of a FragmentComponentManager created lazily. getContext() and the layout
 * inflater return the wrapper, and ViewModel creation goes through Hilt.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomDialogFragmentH<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB>
  implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * The ContextWrapper for this Fragment.
   */
  private ContextWrapper contextWrapper;

  /**
   * When set, {@link #getContext()} returns the wrapper even if the base context is null.
   */
  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Lets injection run only once across both onAttach overloads and any repeated attach.
   */
  private boolean injected = false;

  /**
   * Reads super.getContext() to avoid looping through the overridden getContext(). Once the
   * wrapper exists, this method does nothing.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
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
      injected = true;
      ((DialogFieldInjector) generatedComponent()).injectField((RewardMenuDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With a null base context and a false contextReady, as before attach, the result is null.
    // After detach the wrapper is kept only if contextReady is true.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the wrapper wraps a real base context.
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper as the context given to inflated views.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must match this Activity. A mismatch fails the check.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNeeded();
  }
}
