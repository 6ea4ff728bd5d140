package com.cymero.mobile.presentation.onboarding;

/**
 * HiltOnBoardingActivity casts the object returned by generatedComponent() to this type.
 */
public interface OnBoardingActivityInjector {
    void injectOnBoardingActivity(
            OnBoardingActivity activity);
}
