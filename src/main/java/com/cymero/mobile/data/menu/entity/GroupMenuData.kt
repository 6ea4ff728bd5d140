/*
 * Gson model for one menu entry in a group. Every constructor parameter defaults to null, so
 * Kotlin also provides a no-argument constructor, and any key missing from the JSON stays null.
 * Readers must therefore null-check even price and isMenuSet.
 */
package com.cymero.mobile.data.menu.entity

import com.google.gson.annotations.SerializedName

class GroupMenuData(@SerializedName("name") var name: String? = null,
                    @SerializedName("price") var price: Double? = null,
                    @SerializedName("description") var description: String? = null,
                    @SerializedName("imageURL") var imageURL: String? = null,
                    @SerializedName("menuItemCode") var menuItemCode: String? = null,
                    @SerializedName("isMenuSet") var isMenuSet: Boolean? = null,
                    @SerializedName("originalMenuSetItemsTotalPrice") var originalMenuSetItemsTotalPrice: Double? = null,
                    @SerializedName("cdPrice") var cdPrice: Double? = null,
                    @SerializedName("thumbnailURL") var thumbnailURL: String? = null,
                    @SerializedName("schedules") var schedules: List<StoreMenuSchedules>? = null)
