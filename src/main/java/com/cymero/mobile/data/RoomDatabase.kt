/*
 * Abstract Room database, for which Room generates the concrete class, exposing two DAO accessors.
 */
package com.cymero.mobile.data

import app.menu2.StoreMenuRepository
import shoppingcart.dao.OrderDao

abstract class RoomDatabase : androidx.room.RoomDatabase() {
  abstract fun getPrimaryDao(): OrderDao

  abstract fun getSecondaryDao(): StoreMenuRepository
}
