/*
 * Contract the fragment's component is cast to, so inject can pass it a MyOrderFragment.
 */
package com.cymero.mobile.presentation.order.history;

public interface MyOrderFragmentInjector {

    void inject(MyOrderFragment fragment);
}
