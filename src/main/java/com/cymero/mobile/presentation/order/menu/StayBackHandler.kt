/*
 * Records the stay choice for the back button and changes no state.
 */
package com.cymero.mobile.presentation.order.menu

class StayBackHandler(
    private val activity: OrderActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.trackMenuClick("click back button", "stay")
    }
}
