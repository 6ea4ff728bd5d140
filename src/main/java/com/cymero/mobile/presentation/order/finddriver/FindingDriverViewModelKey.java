/*
 * Supplies the FindingDriverActivityViewModel class name as a key, and throws a
 * NullPointerException if that name is null.
 */
package com.cymero.mobile.presentation.order.finddriver;

public final class FindingDriverViewModelKey {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FindingDriverViewModelName.viewModelClassName());
    }
}
