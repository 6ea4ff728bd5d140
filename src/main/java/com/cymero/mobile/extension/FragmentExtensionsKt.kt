/*
 * Casts the fragment's host activity to AppCompatActivity, throwing if it is another type.
 */
package com.cymero.mobile.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.requireAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
