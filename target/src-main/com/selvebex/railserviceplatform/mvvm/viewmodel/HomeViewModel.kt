package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Article
import com.selvebex.railserviceplatform.data.HomeDomainData
import com.selvebex.railserviceplatform.data.NoticeData
import com.selvebex.railserviceplatform.data.QRCodeBanner
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.mvvm.model.HomeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel: BaseViewModel() {

    private val mModel by lazy { HomeModel() }

    val notice = MutableLiveData<NoticeData>()

    val articles = MutableLiveData<ArrayList<Article>>()

    //顶部横滑Banner数据
    val topBannerList = MutableLiveData<ArrayList<QRCodeBanner>>()

    //领域数据
    val mDomainData = MutableLiveData<ArrayList<HomeDomainData>>()

    //轨道生活服务轮播数据
    val lifeServices = MutableLiveData<ArrayList<QRCodeBanner>>()

    private fun getDomainData() {
        viewModelScope.launch {
            // The request runs on the IO dispatcher. The LiveData is set after withContext
            // returns, back on viewModelScope's main dispatcher, which setting value requires.
            val data = withContext(Dispatchers.IO) {
                try {
                    mModel.getDomainData().also {
                        // A 401 is only logged. The response still flows on to the code check
                        // below.
                        if (it.code == 401) {
                            //TODO auth 认证失效处理
                            logE("request auth invalid 登录超时", "异常")
                        }
                    }

                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    // Any thrown error becomes a response, so the code below handles one shape for
                    // success and failure.
                    val exception = ApiException.build(e)
                    exception.toResponse()
                }
            }
            // Only a success code with non-null data replaces the domain list, so a failure keeps
            // the last shown list.
            if (data.code == 0) {
                data.data?.let { mDomainData.value = it }
            }
        }
    }

    private fun getLifeService() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    mModel.getQRCodeBanner(7).also {
                        if (it.code == 401) {
                            //TODO auth 认证失效处理
                            logE("request auth invalid 登录超时", "异常")
                        }
                    }

                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    val exception = ApiException.build(e)
                    exception.toResponse()
                }
            }
            // Unlike the domain list, this posts the response data without checking the code.
            lifeServices.value = data.data
        }
    }

    private fun getTopBanner() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    mModel.getQRCodeBanner(3).also {
                        if (it.code == 401) {
                            //TODO auth 认证失效处理
                            logE("request auth invalid 登录超时", "异常")
                        }
                    }

                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    val exception = ApiException.build(e)
                    exception.toResponse()
                }
            }
            topBannerList.value = data.data
        }
    }

    /**
     * Each request runs in its own coroutine, so results arrive in no fixed order and one failure
     * does not stop the others. Only the article request shows the loading indicator.
     */
    fun loadData(isInit: Boolean){

        getArticles(isInit)
        loadNotice()
        getTopBanner()

        getDomainData()
        getLifeService()

    }

    private fun getArticles(isInit: Boolean = false) {
        viewModelScope.launch {
            if (isInit) showLoading(true, R.string.loading_hint)
            val data = withContext(Dispatchers.IO) {
                try {
                    mModel.getHomeArticleList().also {
                        if (it.code == 401) {
                            //TODO auth 认证失效处理
                            logE("request auth invalid 登录超时", "异常")
                        }
                    }

                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    val exception = ApiException.build(e)
                    exception.toResponse()
                }
            }



            // Articles are posted before the code is checked, so a failed request overwrites the
            // list with whatever records it carries, possibly null.
            articles.value = (data.data as RecordListRep<Article>?)?.records

            when(data.code) {
                0 -> {

                }
                else -> {
                    // No toast is shown when the failed response has no code.
                    data.code?.let {  code ->

                        showToast(code, data.msg)
                    }
                }
            }

            if (isInit) showLoading(false)
        }
    }

    private fun loadNotice() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    mModel.getHomeNotice().also {
                        if (it.code == 401) {
                            //TODO auth 认证失效处理
                            logE("request auth invalid 登录超时", "异常")
                        }
                    }

                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    val exception = ApiException.build(e)
                    exception.toResponse()
                }
            }
            notice.value = data.data
        }
    }
}
