package com.cymero.mobile.presentation.home.changeordertype;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Provides base functionality for ChangeOrderTypeBottomSheet */
public abstract class ChangeOrderTypeBottomSheetBase extends BottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Built lazily from the parent context and then reused; it is never rebuilt for a new parent.
   */
  private ContextWrapper componentContext;

  /**
   * Cached with the wrapper, so getContext() still returns the wrapper after super.getContext()
   * turns null.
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
    // Only the first call while the wrapper is null builds it; the activity check in
    // onAttach(Activity) relies on this.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  /** Injects this bottom sheet's members, at most once. */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call from either onAttach overload returns
      // without injecting twice.
      injected = true;
      ((ChangeOrderTypeInjector) generatedComponent())
          .injectChangeOrderTypeBottomSheet((ChangeOrderTypeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach there is neither a parent context nor a cached flag, so null is
    // returned instead of a wrapper around null.
    if (super.getContext() == null && !baseContextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so injected members and getContext() see the same
    // context.
    initializeComponentContext();
    inject();
  }

  /** Returns an inflater whose context is wrapped for this Fragment's component. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made per call; the cached componentContext is not reused here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // Both onAttach overloads repeat these steps; the null check and the injected flag make the
    // second pass do nothing.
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
   * All callers get the component of the single lazily created manager.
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
