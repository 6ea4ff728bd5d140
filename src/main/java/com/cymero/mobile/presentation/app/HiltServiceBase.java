/*
 * Abstract service-level component type that also implements ServiceCallbacks.
 */
package com.cymero.mobile.presentation.app;

import com.cymero.mobile.service.ServiceCallbacks;

import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltServiceBase implements ServiceCallbacks, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {}
