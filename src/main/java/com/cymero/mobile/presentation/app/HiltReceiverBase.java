/*
 * Abstract application-level component type that combines AppInjector, used by
 * AppComponentBase.injectApp, with entry points for the fragment context flag and for building
 * activity-retained and service components.
 */
package com.cymero.mobile.presentation.app;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltReceiverBase implements AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
