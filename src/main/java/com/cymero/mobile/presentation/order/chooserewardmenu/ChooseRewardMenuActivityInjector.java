package com.cymero.mobile.presentation.order.chooserewardmenu;

/**
 * HiltChooseRewardMenuActivity casts the object returned by generatedComponent() to this type.
 */
public interface ChooseRewardMenuActivityInjector {
    void injectChooseRewardMenuActivity(ChooseRewardMenuActivity activity);
}
