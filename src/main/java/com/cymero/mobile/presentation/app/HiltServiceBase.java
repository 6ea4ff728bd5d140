package com.cymero.mobile.presentation.app;

import com.cymero.mobile.service.ServiceCallbacks;

import te.a_2;

/**
 * Abstract with no body; a concrete subclass must implement every listed interface.
 */
public abstract class HiltServiceBase implements ServiceCallbacks, me.d_2, a_2 {}
