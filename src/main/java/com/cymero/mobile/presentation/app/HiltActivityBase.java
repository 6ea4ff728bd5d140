/*
 * Abstract marker type that combines the activity-retained component with the Hilt entry points
 * for building activity components and reaching the retained lifecycle.
 */
package com.cymero.mobile.presentation.app;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivityBase implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
