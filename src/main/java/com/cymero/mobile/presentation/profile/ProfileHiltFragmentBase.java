/*
 * Gives a view-binding fragment Hilt injection. On attach it wraps the host context once, then
 * casts the lazily built fragment component to ProfileFragmentInjector and injects this fragment,
 * cast to ProfileFragment, at most once. getContext and both onAttach overloads share the cached
 * wrapper. The activity-attach path rejects reattachment to a different activity. The lock-guarded
 * component manager also backs Hilt's fragment view-model factory.
 */
package com.cymero.mobile.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.mobile.presentation.common.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class ProfileHiltFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Built only on the first call and reused afterward. Every caller gets the same
            // wrapper, which ties the host context to this fragment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether Hilt's fragment getContext fix is disabled for this context.
            // getContext uses it to decide whether to return the wrapper even without an attached
            // context.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Without an attached context this returns null, unless the flag read at initialization is set.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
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

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ProfileFragmentInjector injector = (ProfileFragmentInjector) generatedComponent();
            ProfileFragment unsafeCast = (ProfileFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectProfileFragment(unsafeCast);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The androidx base onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. Wrapping and injection may therefore already be done before the next two
        // lines, which the null and injected checks turn into no-ops.
        super.onAttach(context);
        initializeContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapping this fragment instead of the
        // plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean contextMatches = false;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching. A fragment reattached to a new activity fails the checkState below.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            contextMatches = true;
        }
        dagger.hilt.internal.Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectFragment();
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
}
