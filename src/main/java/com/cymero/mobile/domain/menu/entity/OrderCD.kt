package com.cymero.mobile.domain.menu.entity

import androidx.annotation.Keep as k_2

/**
 * Quantity defaults to 1, while the other entities here default to 0.
 */
@k_2
class OrderCD(var name:String="",var price:Double=0.0,var quantity:Int=1)
