package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api

/**
 * Every call asks HttpRepository for an Api, and a failed request propagates to the caller.
 */
class StationListModel : BaseModel() {

    suspend fun getStationList(lineNo: String) =
        HttpRepository.getInstance().create(Api::class.java).getStationList(lineNo)

    suspend fun getAllStation() =
        HttpRepository.getInstance().create(Api::class.java).getAllStation()

    suspend fun getStationLine() =
        HttpRepository.getInstance().create(Api::class.java).getStationLine()

}
