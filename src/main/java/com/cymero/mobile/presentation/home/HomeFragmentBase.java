package com.cymero.mobile.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Provides base functionality for HomeFragment
 *
 * */
public abstract class HomeFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB>
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Built lazily from the parent context and then kept; later calls never rebuild it, even if the
   * parent context changes.
   */
  private ContextWrapper componentContext;

  /**
   * Cached with the wrapper so getContext() can keep returning the wrapper after
   * super.getContext() becomes null.
   */
  private boolean baseContextAvailable;

  // The lock and ComponentManager for the Fragment, as well as whether or not the
  // Injects have run.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Initializes the componentContext field to wrap the Fragment's parent Context if not already
   * initialized.
   */
  private void initializeComponentContext() {
    // Only the first call with no wrapper builds one; onAttach(Activity) checks that later
    // attaches use the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach there is no parent context and no cached flag, so null is returned
    // instead of wrapping null.
    if (super.getContext() == null && !baseContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this Fragment's members, at most once. */
  protected void inject() {
    // Both onAttach overloads call this, and the flag makes the second call do nothing.
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so getContext() returns it from the first injected
    // member onward.
    initializeComponentContext();
    inject();
  }

  /** Returns an inflater whose context is wrapped for this Fragment's component. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper is made on each call; it is not the cached componentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when re-attached to the activity the existing wrapper already
    // refers to.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * This provides a new {@link FragmentComponentManager}. This is unscoped so it can be a new
   * instance per call. So be careful when calling this to have only one call per instance (usually
   * in {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * All callers share the component of the single lazily created manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
