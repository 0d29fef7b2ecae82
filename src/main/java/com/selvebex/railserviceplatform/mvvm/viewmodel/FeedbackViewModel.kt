/*
 * Backs a help-feedback screen: it compresses a picked image, writes it back to its source file
 * and uploads it, keeping each returned URL in mImageFiles. addHelpFeedback later joins those URLs
 * with the proposal text and submits them. getHelpFeedback pages through past records using
 * mCurrent, and getHelpFeedbackById loads one record. Each of the four requests shows loading,
 * runs the FeedbackModel call on Dispatchers.IO, turns any Throwable into an error response,
 * treats code 0 as success and toasts otherwise, then hides loading.
 */
package com.selvebex.railserviceplatform.mvvm.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.ext.logE
import com.torderix.base.ext.logI
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Record
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.mvvm.model.FeedbackModel
import com.selvebex.railserviceplatform.utils.ImageUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackViewModel : BaseViewModel() {

    /**
     * Created on first use; every request in this class goes through this one instance.
     */
    internal val mModel: FeedbackModel by lazy { FeedbackModel() }

    val imageBitmap: MutableLiveData<Bitmap> by lazy {
        MutableLiveData<Bitmap>()
    }
    private val mImageUtil: ImageUtil by lazy { ImageUtil() }
    /**
     * Holds uploaded image URLs in the order their uploads succeed, not the order the images were
     * picked. addHelpFeedback reads the list; removeFile and clearFile edit it.
     */
    internal val mImageFiles = ArrayList<String>()
    /**
     * Called only from loadImage, after the compressed bitmap has been written to the file.
     */
    private fun fileUpload(file: File) {
        showLoading(true, R.string.loading_hint)
        //使用协程
        viewModelScope.launch {
            // A plain-text part with the fixed value "2" is sent next to the file part.
            val requestBody =
                "2".toRequestBody("text/plain".toMediaTypeOrNull())
            val fileBody =
                file.asRequestBody("image/*".toMediaTypeOrNull())
            val part =
                MultipartBody.Part.createFormData("file", file.name, fileBody)
            // Any Throwable becomes a response object here, so the code after this block always
            // runs and the loading indicator is always hidden.
            val response = withContext(Dispatchers.IO) {
                try {
                    val rep = mModel.fileUpload(requestBody, part)
                    // A 401 is only logged; the response is still returned and goes to the toast
                    // branch below.
                    if (rep.code == 401) {
                        //token失效
                        logE("request auth invalid 登录超时", "异常")
                    }
                    rep
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }
            // 成功获取结果
            if (response.code == 0) {
                // The URL is read from the "url" key of the response data map; if data or the key
                // is missing, nothing is added and no toast is shown.
                response.data?.let {
                    it["url"]?.let { url -> mImageFiles.add(url) }
                }
            } else {
                showToast(response.code, response.msg)
            }
            showLoading(false)
        }
    }

    val resultHelpFeedback: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    fun addHelpFeedback(propose: String) {
        showLoading(true, R.string.loading_hint)
        val map = HashMap<String, String>()
        // The guard keeps the delete below from running on an empty builder; with no images the
        // imgUrls key is left out entirely.
        if (mImageFiles.isNotEmpty()) {
            val builder = StringBuilder()
            for (str in mImageFiles) {
                builder.append("$str,")
            }
            // Drops the trailing comma, e.g. ["a","b"] builds "a,b," and becomes "a,b".
            builder.delete(builder.length - 1, builder.length)
            map["imgUrls"] = builder.toString()
        }
        map["propose"] = propose
        //使用协程
        viewModelScope.launch {
            // The map was built before launch, so it holds the URLs present when the method was
            // called; uploads finishing later are not included.
            val response = withContext(Dispatchers.IO) {
                try {
                    val requestBody = map.toRequestBody()
                    val rep = mModel.addHelpFeedback(requestBody)
                    if (rep.code == 401) {
                        //token失效
                        logE("request auth invalid 登录超时", "异常")
                    }
                    rep
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }
            // 成功获取结果
            if (response.code == 0) {
                // Only true is ever posted; a failure is reported only through the toast.
                resultHelpFeedback.postValue(true)
                showToast(msg = R.string.submit_success)
            } else {
                showToast(response.code, response.msg)
            }
            showLoading(false)
        }
    }

    val resultAdviceRecord: MutableLiveData<RecordListRep<Record>> by lazy { MutableLiveData<RecordListRep<Record>>() }
    /**
     * Page number starting at 1; refreshHelpFeedback resets it and loadMoreHelpFeedback increments
     * it before each fetch.
     */
    internal var mCurrent = 1
    private fun getHelpFeedback() {
        showLoading(true, R.string.loading_hint)
        //使用协程
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val rep = mModel.getHelpFeedback(mCurrent)
                    if (rep.code == 401) {
                        //token失效
                        logE("request auth invalid 登录超时", "异常")
                    }
                    rep
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }
            // 成功获取结果
            if (response.code == 0) {
                // Posts the page data as received, which may be null.
                resultAdviceRecord.postValue(response.data)
            } else {
                showToast(response.code, response.msg)
            }
            showLoading(false)
        }
    }

    val resultRecordDetail: MutableLiveData<Record> by lazy { MutableLiveData<Record>() }
    fun getHelpFeedbackById(id: Long) {
        showLoading(true, R.string.loading_hint)
        //使用协程
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val rep = mModel.getHelpFeedbackById(id)
                    if (rep.code == 401) {
                        //token失效
                        logE("request auth invalid 登录超时", "异常")
                    }
                    rep
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }
            // 成功获取结果
            if (response.code == 0) {
                resultRecordDetail.postValue(response.data)
            } else {
                showToast(response.code, response.msg)
            }
            showLoading(false)
        }
    }

    /**
     * If compressImage returns null, nothing happens: no preview and no upload.
     */
    fun loadImage(imagePath: String) {
        logI("图片路径 $imagePath")
        val file = File(imagePath)
        val bitmap = mImageUtil.compressImage(imagePath)
        if (bitmap != null) {
            try {
                // Uses setValue, so this must run on the main thread. The preview is set before
                // the file write, so it still shows if writing fails.
                imageBitmap.value = bitmap
                val bos =
                    BufferedOutputStream(FileOutputStream(file))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                logI("图片大小  ${bitmap.allocationByteCount}")
                logI("文件大小  ${file.length()}")
                fileUpload(file)
            } catch (exception: Exception) {
                // Any write error is printed and the upload is skipped.
                exception.printStackTrace()
            }
        }
    }

    fun loadMoreHelpFeedback() {
        mCurrent++
        getHelpFeedback()
    }

    fun refreshHelpFeedback() {
        mCurrent = 1
        getHelpFeedback()
    }

    fun removeFile(position: Int) {
        // Throws IndexOutOfBoundsException if position is outside the list.
        mImageFiles.removeAt(position)
    }

    fun clearFile() {
        mImageFiles.clear()
    }
}
