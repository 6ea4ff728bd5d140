/*
 * Contract whose implementation fills a ReviewOrderActivity's injected fields in one call.
 */
package com.cymero.mobile.presentation.order.review;

public interface ReviewOrderActivityInjector {

  void inject(ReviewOrderActivity activity);
}
