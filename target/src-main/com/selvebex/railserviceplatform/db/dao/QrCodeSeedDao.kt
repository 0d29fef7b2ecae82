package com.selvebex.railserviceplatform.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selvebex.railserviceplatform.data.QrCodeSeed

@Dao
interface QrCodeSeedDao {
    /**
     * Newest first, by descending id.
     */
    @Query("SELECT * FROM qr_code_seed ORDER BY id DESC")
    suspend fun getQrCodeSeed(): List<QrCodeSeed>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: QrCodeSeed): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: QrCodeSeed): Int

    @Query("DELETE FROM qr_code_seed")
    suspend fun deleteAll()

    /**
     * Only rows whose seed matches change; an unknown seed updates nothing and does not throw.
     */
    @Query("UPDATE qr_code_seed SET offlineSeedCount=:offlineSeedCount WHERE seed=:seed")
    suspend fun update(seed: String, offlineSeedCount: Int)
}
