/*
 * Gives all five LayoutTransition animation types one start delay, so appearing, disappearing and
 * changing animations all wait equally.
 */
package com.cymero.mobile.extension

import android.animation.LayoutTransition

fun LayoutTransition.setAllStartDelays(delay: Long) {
    setStartDelay(LayoutTransition.APPEARING, delay)
    setStartDelay(LayoutTransition.DISAPPEARING, delay)
    setStartDelay(LayoutTransition.CHANGE_APPEARING, delay)
    setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, delay)
    setStartDelay(LayoutTransition.CHANGING, delay)
}
