/*
 * Returns that class name as the view-model key, passed through Dagger's not-null check for
 * provided values.
 */
package com.cymero.mobile.presentation.ordertype;


import dagger.internal.Preconditions;

public final class SelectOrderViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SelectOrderViewModelClassName.viewModelClassName());}
}
