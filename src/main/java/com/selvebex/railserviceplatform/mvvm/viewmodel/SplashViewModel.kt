/*
 * Loads splash-screen data and exposes it through three LiveData fields that callers observe.
 * getAd reads cached ads of type 1 from the local database on the IO dispatcher and posts the
 * first one, or null on a miss or an exception. getAppConfig and getLamentMode go through
 * BaseViewModel.request, using a lazily created SplashModel.
 */
package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.ext.logI
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.data.Ads
import com.selvebex.railserviceplatform.data.ConfigData
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.mvvm.model.SplashModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SplashViewModel : BaseViewModel() {
    private val mSplashModel by lazy {
        SplashModel()
    }


    val mConfigData = MutableLiveData<ConfigData?>()
    val isLamentMode = MutableLiveData<Int?>()
    val mAdInfo = MutableLiveData<Ads?>()


    fun getAd() {
        // postValue is used throughout this block because the coroutine runs on the IO dispatcher,
        // not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val adsDao =
                    AppDatabase.getInstance(MApplication.getInstance()).adsDao()
                val ads = adsDao.getAdsByType(1)

                if (ads.isNotEmpty()) {
                    // Only the first row is considered; which row comes first depends on the DAO
                    // query.
                    val cache = ads[0]
                    logI("SplashViewModel数据库缓存广告:" + cache,"ads")
                    // Only show the cached ad when its downloaded file still exists
                    if (!cache.localPath.isNullOrEmpty() && File(cache.localPath).exists()) {
                        logI("需要显示开屏广告----------","ads")
                        mAdInfo.postValue(cache)
                    } else {
                        mAdInfo.postValue(null)
                    }
                } else {
                    mAdInfo.postValue(null)
                }
            } catch (e: Exception) {
                logI("select map search record failure, error = " + e.message)
                // A database failure leaves observers with null, just as when no ad is cached.
                mAdInfo.postValue(null)
            }

        }
    }

    fun getAppConfig() {
        request(
            block = {
                mSplashModel.getAppConfig()
            }, onSuccess = {
                mConfigData.value = it
            }, onError = { _, _ ->
                mConfigData.value = null
            }
        )
    }

    /**
     * Only a success callback is passed here, so this method itself never writes isLamentMode on
     * failure.
     */
    fun getLamentMode() {
        request({
            mSplashModel.getLamentMode()
        }, {
            isLamentMode.value = it
        })
    }
}
