/*
 * Contract whose implementation fills a SelectOrderTypeActivity's injected fields in one call.
 */
package com.cymero.mobile.presentation.ordertype;

public interface SelectOrderTypeActivityInjector {

  void inject(SelectOrderTypeActivity activity);
}
