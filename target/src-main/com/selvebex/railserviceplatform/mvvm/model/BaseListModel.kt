package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.RecordListRep

abstract class BaseListModel<T> : BaseModel() {
    /**
     * current and pageSize select one page, and implementers forward both unchanged.
     */
    abstract suspend fun getList(current: Int, pageSize: Int): ResponseData<RecordListRep<T>>
}
