package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.data.Ads
import com.selvebex.railserviceplatform.db.AppDatabase

//轮播数据
class AdsModel : BaseModel() {

    // 清空轮播图
    fun deleteAdsByType() {
        AppDatabase.getInstance(MApplication.getInstance()).run {
            // Only type 1 rows are removed; rows of other types stay.
            adsDao().deleteByType(1)
        }
    }

    // 保存轮播图
    fun insertAds(ads: List<Ads>) {
        AppDatabase.getInstance(MApplication.getInstance()).run {
            // Inserts on the calling thread and does not delete existing rows first.
            adsDao().insert(ads)
        }
    }

}
