package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.ext.toRequestBody
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.mvvm.model.RealNameModel
import com.selvebex.railserviceplatform.utils.AESEncryptUtils

class RealNameVM : BaseUserInfoViewModel(){

    private val mModel = RealNameModel()
    val mCertNameResult = MutableLiveData<Boolean>()
    fun certName(certName: String,certNo: String){
        request({
            val paramMap = hashMapOf<String, String>()
            // Both fields are encrypted before they go into the map, so the plain name and number
            // never enter the request body.
            paramMap["certName"] = AESEncryptUtils.getInstance().encrypt(certName)
            paramMap["certNo"] = AESEncryptUtils.getInstance().encrypt(certNo)
            val requestBody = paramMap.toRequestBody()
            mModel.certName(requestBody)
        },{
            showToast(0, R.string.submit_success)
            // This class only ever sets true. Assigning with value must happen on the main thread.
            mCertNameResult.value = true
        })
    }

}
