package com.selvebex.railserviceplatform.http.download

interface DownloadCallBack {

    /**
     * hasDownLoad is the running byte total, reported after every read, including the final
     * end-of-stream read.
     */
    fun onProgress(contentLength: Long, hasDownLoad: Long);
}
