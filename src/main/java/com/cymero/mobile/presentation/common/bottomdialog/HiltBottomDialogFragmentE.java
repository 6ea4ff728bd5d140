package com.cymero.mobile.presentation.common.bottomdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import te.c_2;

/**
 * Hilt base for SelectGenderDialog. It injects once on first attach and wraps context and inflater
 * with this fragment.
 */
public abstract class HiltBottomDialogFragmentE<VB extends w0.a_2> extends BaseBottomSheetFragment<VB>
  implements te.b_2 {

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
  private boolean injected = false;

  /**
   * The wrapper is built once and not reset on detach. contextReady is assigned only here, after
   * the wrapper.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = ne.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: volatile for safe publication, and the lock so createComponentManager
   * runs once.
   */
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

  /**
   * The flag is set first, so the second onAttach overload skips injection and a throwing
   * injection is not repeated.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DialogRouteInjector) g()).injectRoute((SelectGenderDialog) te.d_2.a(this));
    }
  }

  @Override
  public final Object g() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qe.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs under the lock while the field is null. An override calling getComponentManager() would
   * recurse.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Null only if the base context is null and contextReady is false. A true contextReady means
    // the wrapper already exists.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super first, so the wrapper is made from a non-null base context.
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps this fragment, so inflated views resolve through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializing. It is null on first attach; on reattach the kept wrapper must lead
    // to the same activity.
    ContextWrapper wrapper = contextWrapper;
    c_2.c(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNeeded();
  }
}
