/*
 * A single hook that asks the implementer to load its content again.
 */
package com.cymero.mobile.presentation.common

interface Reloadable {

    fun reload()
}
