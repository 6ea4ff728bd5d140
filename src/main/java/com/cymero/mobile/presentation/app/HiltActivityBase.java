package com.cymero.mobile.presentation.app;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Abstract with no body; a concrete subclass must implement every listed interface.
 */
public abstract class HiltActivityBase implements me.b_2, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, te.a_2 {}
