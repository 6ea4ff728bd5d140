package com.cymero.mobile.domain.menu.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Keys here are snake_case, unlike ShoppingCartEntity; menus is keyed "menu".
 */
@k_2
class StoreMenuEntity(
    @c_2("server_time") var serverTime: String = "",
    @c_2("outlet_code") var outletCode: String = "",
    @c_2("version") var version: String = "",
    @c_2("menu") var menus: MutableList<MenuEntity> = arrayListOf(),
    @c_2("menu_group") var menuGroup: MutableList<MenuGroupEntity> = arrayListOf()
)
