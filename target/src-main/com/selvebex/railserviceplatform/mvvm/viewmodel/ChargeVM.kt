package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.data.PrepaidCardInfo
import com.selvebex.railserviceplatform.data.PrepaidOrder
import com.selvebex.railserviceplatform.mvvm.model.ChargeModel

class ChargeVM : BaseViewModel() {
    private val mModel = ChargeModel()

    val mRules = MutableLiveData<String>()
    val mAccount = MutableLiveData<PrepaidCardInfo>()
    /**
     * First is the order string, second the order id, as set in chargeCard.
     */
    val mPayInfo = MutableLiveData<Pair<String, String>>()
    val mPayResult = MutableLiveData<Boolean>()
    val mOpResult = MutableLiveData<Boolean>()

    fun getChargeRule() {
        request({
            mModel.getChargeRule()
        }, {
            mRules.value = it
        })
    }

    fun getAccountInfo() {
        request({
            mModel.getAccountInfo()
        }, {
            mAccount.value = it
        })
    }

    fun cancelPrepaidCard() {
        request({
            mModel.cancelPrepaidCard()
        }, {
            // Cancel and revoke both post true to the same mOpResult, so an observer cannot tell
            // which of the two completed.
            mOpResult.value = true
        })
    }

    fun revokeCancelPrepaidCard() {
        request({
            mModel.revokeCancelPrepaidCard()
        }, {
            mOpResult.value = true
        })
    }

    fun chargeCard(amount: Float, isAli: Boolean) {
        request({
            mModel.chargeCard(amount, isAli)
        }, { order: PrepaidOrder? ->
            order?.apply {
                // Without both an order string and an id there is nothing to pay; show the server's message
                if (orderStr.isNullOrEmpty() || orderId.isNullOrEmpty()) {
                    showToast(status, msg)
                } else {
                    mPayInfo.value = orderStr to orderId
                }
            }
        })
    }

    fun checkChargeResult(orderId: String) {
        request({
            mModel.checkChargeResult(orderId)
        }, {
            // Only a "SUCCESS" payStatus posts true; any other status or a null response leaves
            // mPayResult untouched, so observers never receive false here.
            if ("SUCCESS" == it?.get("payStatus")) {
                mPayResult.value = true
            }
        })
    }
}
