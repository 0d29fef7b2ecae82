package com.selvebex.railserviceplatform.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.selvebex.railserviceplatform.data.Ads
import com.selvebex.railserviceplatform.data.MyPoiItem
import com.selvebex.railserviceplatform.data.QrCodeSeed
import com.selvebex.railserviceplatform.db.dao.AdsDao
import com.selvebex.railserviceplatform.db.dao.MapPoiDao
import com.selvebex.railserviceplatform.db.dao.QrCodeSeedDao

/**
 * The app's Room database: cached splash ads, map search history and offline QR code seeds.
 */
@Database(entities = [Ads::class, MyPoiItem::class, QrCodeSeed::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun adsDao(): AdsDao
    abstract fun mapPoiDao(): MapPoiDao
    abstract fun qrCodeSeedDao(): QrCodeSeedDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "rail.db")
                    .build().also { instance = it }
            }
    }
}
