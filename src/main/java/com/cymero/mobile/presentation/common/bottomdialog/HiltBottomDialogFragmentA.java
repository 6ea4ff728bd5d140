/*
 * Connects a bottom-sheet fragment to Hilt. Both onAttach overloads wrap the host context and then
 * inject members once, through a component from a lazily built FragmentComponentManager.
 * getContext() and the layout inflater hand out that wrapper instead of the raw context, and
 * ViewModels come through a Hilt factory.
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

public abstract class HiltBottomDialogFragmentA<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB>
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
     * Both onAttach overloads can run for one attach, and this flag keeps injection to a single
     * call.
     */
    private boolean injected = false;

    /**
     * Reads super.getContext(), because this.getContext() would call back into this method. The
     * wrapper and flag are fixed on the first call after attach.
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
            ((DialogMemberInjector) generatedComponent()).injectMember((ReasonPickerDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Before attach the base context is null and contextReady is false, so this returns null.
        // After detach, the cached wrapper is still returned only when contextReady was set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper tied to this fragment, so the views it
        // inflates get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the Activity now attaching. Reattaching to a
        // different Activity fails this check instead of reusing the old wrapper.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

}
