/*
 * Abstract view model component type that also exposes the entry point used by Hilt's view model
 * factory.
 */
package com.cymero.mobile.presentation.app;

import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltViewBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
