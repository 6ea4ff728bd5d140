/*
 * Hooks a bottom-sheet fragment into Hilt. Attach wraps the host context and performs a one-time
 * member injection via the component from a FragmentComponentManager created on demand. The
 * wrapper is what getContext() and the inflater hand out, and ViewModels use a Hilt factory.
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

public abstract class HiltBottomDialogFragmentD<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB>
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
   * Keeps injection to one call even though onAttach(Context) and onAttach(Activity) both reach
   * injectIfNeeded().
   */
  private boolean injected = false;

  /**
   * super.getContext() is used because this.getContext() calls back here. A non-null wrapper
   * short-circuits later calls.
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
      ((DialogEntryInjector) generatedComponent()).injectEntry((MaxQuantityDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Returns null while detached unless contextReady was set when the wrapper was made. In that
    // case the cached wrapper keeps being returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach sets the base context that the wrapper is built from, so it has to run
    // first.
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives the cloned inflater a wrapper tied to this fragment as its context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must point to this same Activity. If it does not, the check
    // fails instead of mixing two hosts.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNeeded();
  }
}
