/*
 * Sealed set of profile screen states, with Dismissed its only one.
 */
package com.cymero.mobile.presentation.profile

sealed class ProfileState {
    object Dismissed : ProfileState()
}
