package com.cymero.mobile.presentation.onboarding;


import dagger.internal.Preconditions;

public final class OnBoardingViewModelKey {
    public static String getViewModelKey() {
        // Key derived by Preconditions.checkNotNullFromProvides from the view model class name.
        return Preconditions.checkNotNullFromProvides(OnBoardingViewModelName.getViewModelClassName());
    }
}
