/*
 * Returns the view model class name that ChooseRewardMenuViewModelKey hands back as key.
 */
package com.cymero.mobile.presentation.order.chooserewardmenu;

public final class ChooseRewardMenuViewModelName {

    public static String getViewModelClassName() {
        return "com.cymero.mobile.presentation.order.chooserewardmenu.ChooseRewardMenuViewModel";
    }
}
