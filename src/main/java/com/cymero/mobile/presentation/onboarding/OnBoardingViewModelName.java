/*
 * Returns the view model class name that OnBoardingViewModelKey uses as its key.
 */
package com.cymero.mobile.presentation.onboarding;

public final class OnBoardingViewModelName {
    public static String getViewModelClassName() {
        return "com.cymero.mobile.presentation.onboarding.OnBoardingActivityViewModel";
    }
}
