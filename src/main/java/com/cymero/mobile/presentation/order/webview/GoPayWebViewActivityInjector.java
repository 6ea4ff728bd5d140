/*
 * Contract whose implementation fills a GoPayWebViewActivity's injected fields in one call.
 */
package com.cymero.mobile.presentation.order.webview;

public interface GoPayWebViewActivityInjector {

  void inject(GoPayWebViewActivity activity);
}
