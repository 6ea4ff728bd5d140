package com.cymero.mobile.presentation.order.chooserewardmenu;


import dagger.internal.Preconditions;

public final class ChooseRewardMenuViewModelKey {
    public static String getViewModelKey() {
        // Key derived by Preconditions.checkNotNullFromProvides from the view model class name.
        return Preconditions.checkNotNullFromProvides(ChooseRewardMenuViewModelName.getViewModelClassName());
    }
}
