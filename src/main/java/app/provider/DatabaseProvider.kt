/*
 * Builds the app's Room database in truncate journal mode. When a schema version has no migration,
 * Room drops and recreates the tables, so stored data is lost.
 */
package app.provider

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase.JournalMode
import com.cymero.mobile.data.RoomDatabase

object DatabaseProvider {

    fun buildDatabase(context: Context): RoomDatabase =
        Room.databaseBuilder(
            context,
            RoomDatabase::class.java,
            "KFC_Database"
        ).setJournalMode(JournalMode.TRUNCATE)
         .fallbackToDestructiveMigration()
         .build()
}
