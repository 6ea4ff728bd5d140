/*
 * Supplies the order DAO by returning the database's primary DAO.
 */
package com.cymero.mobile.data.order

import com.cymero.mobile.data.RoomDatabase
import shoppingcart.dao.OrderDao

object OrderDaoProvider {
    fun provideOrderDao(database: RoomDatabase): OrderDao = database.getPrimaryDao()
}
