package com.cymero.mobile.presentation.order.webview;

import factory.Factory;

import preconditions.Preconditions;

public final class OttoPayWebViewModelKeyProvider implements Factory {
  /**
   * The argument is a string literal, so it is never null here.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(OttoPayWebViewModelClassName.viewModelClassName());}
}
