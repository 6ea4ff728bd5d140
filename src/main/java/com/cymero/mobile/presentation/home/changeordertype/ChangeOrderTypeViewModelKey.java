/*
 * Returns ChangeOrderTypeViewModelName's class name unchanged as the key, with Dagger's check that
 * it is non-null.
 */
package com.cymero.mobile.presentation.home.changeordertype;


import dagger.internal.Preconditions;

public final class ChangeOrderTypeViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ChangeOrderTypeViewModelName.getClassName());
  }
}
