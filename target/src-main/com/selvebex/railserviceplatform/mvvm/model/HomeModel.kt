package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.Article
import com.selvebex.railserviceplatform.data.HomeDomainData
import com.selvebex.railserviceplatform.data.NoticeData
import com.selvebex.railserviceplatform.data.QRCodeBanner
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api

/**
 * One request per method, each building its Api through HttpRepository and returning ResponseData
 * unchecked.
 */
class HomeModel : BaseModel() {
    //首页域名设置
    suspend fun getDomainData(): ResponseData<java.util.ArrayList<HomeDomainData>> =
        HttpRepository.getInstance().create(Api::class.java)
            .getDomainData()

    /**
     * No paging arguments are sent, even though the result is a paged RecordListRep.
     */
    suspend fun getHomeArticleList(): ResponseData<RecordListRep<Article>> =
        HttpRepository.getInstance().create(Api::class.java)
            .getHomeArticleList()

    suspend fun getHomeNotice(): ResponseData<NoticeData> =
        HttpRepository.getInstance().create(Api::class.java)
            .getHomeNotice()

    /**
     * type is forwarded to Api as given.
     */
    suspend fun getQRCodeBanner(type: Int): ResponseData<java.util.ArrayList<QRCodeBanner>> =
        HttpRepository.getInstance().create(Api::class.java)
            .getQRCodeBanner(type)
}
