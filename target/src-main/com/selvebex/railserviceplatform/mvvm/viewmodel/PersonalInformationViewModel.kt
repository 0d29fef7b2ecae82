package com.selvebex.railserviceplatform.mvvm.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.logI
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.model.PersonalInformationModel
import com.selvebex.railserviceplatform.utils.ImageUtil
import com.selvebex.railserviceplatform.utils.UserManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PersonalInformationViewModel : BaseViewModel() {

    private val mModel by lazy { PersonalInformationModel() }

    val resultUpdate by lazy { MutableLiveData<Pair<Boolean, String>>() }

    private val mImageUtil by lazy { ImageUtil() }

    /**
     * 文件上传
     */
    private fun fileUpload(file: File) {
        // The loading indicator shown here is hidden either by the error branch below or at the
        // end of updateUserAvatar, which continues this upload.
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val fileType = "1".toRequestBody("text/plain".toMediaTypeOrNull())
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            val response: ResponseData<Map<String, String>> = withContext(Dispatchers.IO) {
                // request errors are turned into an error response
                val result = try {
                    mModel.fileUpload(fileType, body)
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    // Request failures become an error response, so the code check below handles
                    // them instead of the coroutine failing.
                    return@withContext ApiException.build(e).toResponse()
                }
                // A 401 is only logged; the result still goes on to the code check.
                if (result.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                result
            }
            // Code 0 means the upload succeeded; the avatar is then set from the "url" entry in
            // the returned map.
            if (response.code == 0) {
                response.data?.let {
                    val imageUrl = it["url"]
                    imageUrl?.let {
                        updateUserAvatar(imageUrl)
                    }
                }
            } else {
                showToast(response.code, response.msg)
                showLoading(false)
            }
        }
    }

    /**
     * 修改用户头像
     */
    private fun updateUserAvatar(avatar: String) {
        viewModelScope.launch {
            val params: HashMap<String, String> = HashMap()
            params["avatar"] = avatar
            val response: ResponseData<UserInfo> = withContext(Dispatchers.IO) {
                // request errors are turned into an error response
                val result = try {
                    mModel.updateUserInfo(params.toRequestBody())
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    return@withContext ApiException.build(e).toResponse()
                }
                if (result.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                result
            }
            logI("返回数据 " + response)
            if (response.code == 0) {
                // The cached user gets the new avatar only after the server accepts it; with no
                // current user, only the LiveData and toast follow.
                val userInfo = UserManager.getInstance().getCurUser()
                userInfo?.let {
                    userInfo.avatar = avatar
                    UserManager.getInstance().saveUser(userInfo)
                }
                // postValue hands the result to observers on the main thread.
                resultUpdate.postValue(Pair(true, avatar))
                showToast(msg = R.string.update_avatar_success)
            } else {
                showToast(response.code, response.msg)
            }
            showLoading(false)
        }
    }

    /**
     * 加载图片
     */
    fun loadImage(imagePath: String) {
        logI("图片路径 $imagePath")
        val file = File(imagePath)
        val photoBitmap = mImageUtil.compressImage(imagePath)
        if (photoBitmap != null) {
            try {
                // The compressed bitmap overwrites the file at imagePath. The stream is flushed
                // and closed before upload so the whole file is sent.
                val bos = BufferedOutputStream(FileOutputStream(file))
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                // This returns straight away because the upload runs in a coroutine, so the size
                // logs come before it finishes.
                fileUpload(file)
                logI("图片大小  ${photoBitmap.allocationByteCount}")
                logI("文件大小  " + file.length())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
