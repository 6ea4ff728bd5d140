/*
 * Returns that class name as the view-model key, passed through Dagger's not-null check for
 * provided values.
 */
package com.cymero.mobile.presentation.order.menu;


import dagger.internal.Preconditions;

public final class OrderActivityViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(OrderActivityViewModelClassName.viewModelClassName());}
}
