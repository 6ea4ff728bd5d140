package com.cymero.mobile.presentation.app;

import ne.a_2;

/**
 * Abstract with no body; a concrete subclass must implement every listed interface.
 */
public abstract class HiltReceiverBase implements AppInjector, a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.g_2.a_2, te.a_2 {}
