/*
 * Supplies the store menu repository by returning the database's secondary DAO.
 */
package app.menu

import app.menu2.StoreMenuRepository
import com.cymero.mobile.data.RoomDatabase

object MenuDaoProvider {
    fun provideMenuDao(database: RoomDatabase): StoreMenuRepository {
        return database.getSecondaryDao()
    }
}
