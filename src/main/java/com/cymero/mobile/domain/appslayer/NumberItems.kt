/*
 * One line item: product code, name, category, list name and a numeric quantity.
 */
package com.cymero.mobile.domain.appslayer

data class NumberItems(
    val item_id: String = "", /*product code*/
    val item_name: String = "", /*product name*/
    val item_category: String = "", /*category*/
    val item_list_name: String = "",
    val quantity: Number = 0
)
