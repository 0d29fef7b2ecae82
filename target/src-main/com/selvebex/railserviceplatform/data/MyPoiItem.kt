package com.selvebex.railserviceplatform.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A searched map place, kept as search history in the POI table.
 */
@Entity(tableName = "poi")
data class MyPoiItem(
    @PrimaryKey
    val poiId: String?,
    val latitude: Double,
    val longitude: Double,
    val title: String?,
    val typeCode: String?,
    val snippet: String?,
    val time: Long,
    val cityCode: String?
)
