/*
 * Adds Hilt injection to a VB-bound bottom sheet and injects the instance as a
 * BankAccountInformationFragment through HiltBottomDialogInjectorF. Attaching first builds the
 * Hilt context wrapper once, then performs a single injection from the fragment component. That
 * component is created lazily behind a lock. getContext and onGetLayoutInflater expose
 * Hilt-wrapped contexts, and getDefaultViewModelProviderFactory layers Hilt over the superclass
 * factory. The two onAttach overloads share the same wrapper and injected flag, so the first one
 * to run does the work.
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

// Hilt base for a bottom sheet: wraps its context and injects it once on attach.
public abstract class HiltBottomDialogBaseTertiary<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in getComponentManager never observes a partly
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; while it is false, getContext reports null whenever the base
     * context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Marks injection as done before it runs, which prevents a second injection from either
     * onAttach overload.
     */
    private boolean injected = false;

    /**
     * A no-op once the wrapper exists, so the first base context seen is the one that gets
     * wrapped.
     */
    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the manager exactly once; concurrent callers that race past the first null
     * check are serialized by componentLock.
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

    protected void inject() {
        // The cast target comes from generatedComponent, which creates the component manager on
        // first call if needed.
        if (!injected) {
            injected = true;
            ((HiltBottomDialogInjectorF) generatedComponent()).injectDialog((BankAccountInformationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a null base context returns null
        // here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated for this sheet resolve through Hilt.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows reattachment only to the same activity the existing wrapper belongs to; any other
        // activity makes this throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                  || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                  + " be retained.");
        initializeContextWrapper();
        inject();
    }

    /**
     * Invoked once, inside the locked block; overriding it changes which manager every later call
     * receives.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment ViewModel factory layered over the superclass default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
