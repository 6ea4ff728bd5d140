/*
 * Room table that caches a whole StoreMenuResponse in one column, keyed by outlet code, order type
 * and menu version, along with a save time. Room needs a type converter to store the data column.
 */
package com.cymero.mobile.data.menu.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

@Entity(tableName = StoreMenuDB.TABLE_NAME)
@Keep
data class StoreMenuDB(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = COLUMN_ID)
        val id: Int = 0,

        @ColumnInfo(name = DATA)
        val data: StoreMenuResponse,

        @ColumnInfo(name = SAVE_TIME)
        val time: Long = System.currentTimeMillis(),

        @ColumnInfo(name = ORDER_TYPE)
        val orderType: String,

        @ColumnInfo(name = OUTLET_CODE)
        val outletCode: String,

        @ColumnInfo(name = MENU_VERSION)
        val version: String
) {

    /**
     * Table and column names live here so annotations and queries share them. Renaming any of them
     * changes the schema.
     */
    companion object {
        const val TABLE_NAME = "MenuDB_table"
        const val COLUMN_ID = "id"
        const val DATA = "data"
        const val SAVE_TIME = "saveTime"
        const val ORDER_TYPE = "orderType"
        const val OUTLET_CODE = "outletCode"
        const val MENU_VERSION = "version"
    }

}
