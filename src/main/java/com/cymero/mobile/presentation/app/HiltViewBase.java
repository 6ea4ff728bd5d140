package com.cymero.mobile.presentation.app;

import te.a_2;

/**
 * Abstract with no body; a concrete subclass must implement every listed interface.
 */
public abstract class HiltViewBase implements me.e_2, qe.d_2.b_2, a_2 {}
