/*
 * Returns that class name as the view-model key, passed through Dagger's not-null check for
 * provided values.
 */
package com.cymero.mobile.presentation.order.webview;


import dagger.internal.Preconditions;

public final class GoPayWebViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(GoPayWebViewModelClassName.viewModelClassName());}
}
