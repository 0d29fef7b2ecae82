package com.selvebex.railserviceplatform.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * REPLACE removes any row with the same key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg type: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(type: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(type: T): Long

    @Update
    suspend fun update(type: T):Int
}
