/*
 * Contract whose implementation fills an OttoPayWebViewActivity's injected fields in one call.
 */
package com.cymero.mobile.presentation.order.webview;

public interface OttoPayWebViewActivityInjector {

  void inject(OttoPayWebViewActivity activity);
}
