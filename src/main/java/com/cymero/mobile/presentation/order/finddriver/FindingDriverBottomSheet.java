/*
 * Adds Dagger Hilt injection to a bottom sheet fragment whose running instance is expected to be a
 * DriverNotFoundDialogFragment. On attach, the host context is wrapped once in a component-aware
 * ContextWrapper. The fragment is then injected once through DriverNotFoundSheetInjector, which
 * comes from a lazily built FragmentComponentManager. getContext and the layout inflater both hand
 * out wrapped contexts, and the default ViewModel factory comes from DefaultViewModelFactories
 * with the superclass factory as its delegate.
 */
package com.cymero.mobile.presentation.order.finddriver;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FindingDriverBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {


    /**
     * Created on the first attach and kept for the fragment's lifetime. Both onAttach overloads
     * and getContext reuse it.
     */
    private ContextWrapper componentContextWrapper;

    /**
     * Captures at wrap time whether the get-context fix is disabled. When it is, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    private boolean componentContextChecked;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep the wrapper
        // from the first host context.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecking under the lock means two racing callers still end up sharing one
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injectionDone) {
            // Setting the flag first makes repeat calls from either onAttach overload no-ops.
            injectionDone = true;
            DriverNotFoundSheetInjector injector = ((DriverNotFoundSheetInjector) generatedComponent());
            // The unchecked cast assumes this instance is a DriverNotFoundDialogFragment.
            DriverNotFoundDialogFragment ui = UnsafeCasts.unsafeCast(this);
            injector.inject(ui);
        }
    }

    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null. If the flag was false, the result
        // is null; if it was true, the old wrapper is still returned.
        if (super.getContext() == null && !componentContextChecked) {
            return null;
        } else {
            initializeComponentContext();
            return componentContextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs after the wrapper exists, so the injected members see a fully set-up
        // context.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that wraps the inflater and refers to
        // this fragment, not the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The existing wrapper must point at this same activity. A fragment re-attached to a
        // different activity makes this throw IllegalStateException.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // If the Context overload already ran, injectionDone turns this call into a no-op.
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
