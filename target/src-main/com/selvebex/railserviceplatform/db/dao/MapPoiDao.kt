package com.selvebex.railserviceplatform.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.selvebex.railserviceplatform.data.MyPoiItem

@Dao
interface MapPoiDao : BaseDao<MyPoiItem> {
    /**
     * page is zero-based: page 2 with pageSize 20 skips 40 rows, returning rows 41–60, newest
     * first.
     */
    @Query("SELECT * FROM POI ORDER BY time DESC LIMIT :pageSize OFFSET (:page * :pageSize)")
    suspend fun getPoiItemByPage(page: Int, pageSize: Int = 20): List<MyPoiItem>

    @Query("DELETE FROM POI")
    suspend fun cleanAllPoiItem(): Int
}
