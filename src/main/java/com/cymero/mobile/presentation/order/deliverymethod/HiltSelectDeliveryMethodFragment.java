/*
 * Base bottom-sheet fragment that wires SelectDeliveryMethodFragment into Hilt. Attaching, through
 * either onAttach overload, creates a context wrapper on first call and then runs inject().
 * inject() casts the object from generatedComponent() to SelectDeliveryMethodFragmentInjector and
 * injects this fragment. The wrapper is what getContext() returns and what the cloned layout
 * inflater uses. A lazily created FragmentComponentManager supplies the component, and view models
 * come from Hilt's fragment factory wrapping the superclass's.
 */
package com.cymero.mobile.presentation.order.deliverymethod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSelectDeliveryMethodFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager {
    /**
     * Created on first attach and kept for the fragment's life, so later attaches are checked
     * against its activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Copies whether the library's getContext fix is disabled. When set, getContext() still
     * returns the wrapper after detach instead of null.
     */
    private boolean contextInitialized;

    // Should never be accessed directly, instead use getComponentManager().
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the casts in inject(), so repeated onAttach calls, or a failed cast, never inject
     * a second time.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // The super call forwards to onAttach(Activity) when the host has an activity. That
        // overload already ran the wrapper setup and injection, leaving the next two calls as
        // no-ops.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context, the wrapper is only returned when the flag is set.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapping both the inflater's context and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException when the fragment is reattached to a different activity
        // than its wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set in the same step as the wrapper, so a true flag always comes with a non-null
            // wrapper.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again under the lock so two threads that both saw null build only
                    // one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the object from generatedComponent() does not implement
            // SelectDeliveryMethodFragmentInjector.
            SelectDeliveryMethodFragmentInjector basest = (
                    SelectDeliveryMethodFragmentInjector)generatedComponent();
             // The runtime object must be a SelectDeliveryMethodFragment, or this cast throws.
             SelectDeliveryMethodFragment unsafes = (
                     SelectDeliveryMethodFragment)UnsafeCasts.unsafeCast(this);
            basest.injectSelectDeliveryMethodFragment(
                    unsafes);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragments wrap the default factory with DefaultViewModelFactories.getFragmentFactory, while the activities use DefaultViewModelFactories.getActivityFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
