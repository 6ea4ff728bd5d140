/*
 * Contract whose implementation fills a CustomizeMenuActivity's injected fields in one call.
 */
package com.cymero.mobile.presentation.order.menu;

public interface CustomizeMenuActivityInjector {

  void inject(CustomizeMenuActivity activity);
}
