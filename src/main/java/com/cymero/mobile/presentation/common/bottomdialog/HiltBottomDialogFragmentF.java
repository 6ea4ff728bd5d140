/*
 * Prepares a bottom-sheet fragment for Hilt injection. Attach wraps the host context and injects
 * once through the component from a FragmentComponentManager built on first use. getContext() and
 * the inflater hand out the wrapper, and ViewModel creation is routed through Hilt.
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

public abstract class HiltBottomDialogFragmentF<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB>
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
   * Ensures only one injection happens, even though the two onAttach overloads both call
   * injectIfNeeded().
   */
  private boolean injected = false;

  /**
   * Goes through super.getContext() because the overridden getContext() invokes this method. Later
   * calls are no-ops once the wrapper is set.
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
      ((SheetEventInjector) generatedComponent()).injectEvent((SelectInstantRewardDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Before attach this returns null. After detach it returns the cached wrapper only when
    // contextReady was true at creation.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first so the base context is set before wrapping.
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper for this fragment, so inflated views receive that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Allows a repeat attach only to the Activity the existing wrapper already belongs to. Any
    // other host fails here.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNeeded();
  }
}
