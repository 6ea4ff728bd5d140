/*
 * Contract whose implementation fills an OrderActivity's injected fields in one call.
 */
package com.cymero.mobile.presentation.order.menu;

public interface OrderActivityInjector {

  void inject(OrderActivity activity);
}
