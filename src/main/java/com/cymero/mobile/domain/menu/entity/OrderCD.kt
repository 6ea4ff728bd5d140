/*
 * Plain mutable holder of a name, price and quantity, with quantity defaulting to one.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.annotation.Keep

@Keep
class OrderCD(var name:String="",var price:Double=0.0,var quantity:Int=1)
