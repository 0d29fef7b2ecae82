package com.selvebex.railserviceplatform.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.selvebex.railserviceplatform.data.Ads
import io.reactivex.Observable

@Dao
interface AdsDao : BaseDao<Ads> {
    @Query("SELECT * FROM ads WHERE showPosition=:type")
    fun getAdsByType(type: Int): List<Ads>

    /**
     * Room re-emits the list on this Observable each time the ads table changes.
     */
    @Query("SELECT * FROM ads WHERE showPosition=:type")
    fun getAdsByTypeRx(type: Int): Observable<List<Ads>>

    @Query("DELETE FROM ads WHERE showPosition=:type")
    fun deleteByType(type: Int)
}
