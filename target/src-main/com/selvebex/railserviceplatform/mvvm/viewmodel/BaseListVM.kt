package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.mvvm.model.BaseListModel

//列表数据获取
abstract class BaseListVM<T> : BaseViewModel() {
    private val mModel by lazy { getModel() }
    private var mPage = 1
    val mList = MutableLiveData<ArrayList<T>>()
    val mCompleted = MutableLiveData<Boolean>()

    abstract fun getModel(): BaseListModel<T>

    private fun getList(pageSize: Int) {
        // A page size below 1 sends no request and leaves the page counter as it is.
        if (pageSize < 1) return

        request({
            mModel.getList(mPage, pageSize)
        }, { rep: RecordListRep<T>? ->
            mList.value = rep?.records
        }, { code, msg ->
            showToast(code, msg)
            // a failed page request rolls the page counter back
            if (mPage > 1) mPage--
        }, {
            mCompleted.value = true
        })
    }

    fun getListFirst(pageSize: Int) {
        mPage = 1
        getList(pageSize)
    }

    fun getListMore(pageSize: Int) {
        // The counter moves forward before the request, so getList asks for the next page. A
        // failure steps it back, so a retry asks for the same page again.
        mPage++
        getList(pageSize)
    }

    fun isFirstPage(): Boolean {
        return mPage == 1
    }
}
