package com.selvebex.railserviceplatform.http.download

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody2(private val responseBody: ResponseBody?, private var callBack: DownloadCallBack?) : ResponseBody() {


    /**
     * Throws if the wrapped body is null.
     */
    override fun contentLength(): Long = responseBody?.contentLength()!!

    override fun contentType(): MediaType? = responseBody?.contentType()

    //包装完成的BufferedSource
    private var bufferedSource: BufferedSource? = null

    override fun source(): BufferedSource {

        // The source is cached so repeated source() calls share one stream and one byte count.
        if (bufferedSource == null) {
            bufferedSource = responseBody?.source()?.let { source(it).buffer() };
        }
        return bufferedSource!!
    }

    /**
     * 读取，回调进度接口
     * @param source Source
     * *
     * @return Source
     */
    private fun source(source: Source): Source {

        return object : ForwardingSource(source) {

            //当前读取字节数
            private var bytesReaded = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {

                val bytesRead = super.read(sink, byteCount)
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                callBack?.run {
                    // The end-of-stream read returns -1 and adds nothing. A 1000-byte body read as
                    // 600 then 400 reports 600, 1000, 1000.
                    bytesReaded += if (bytesRead == -1L) 0 else bytesRead
                    this.onProgress(contentLength(), bytesReaded)
                }

                return bytesRead
            }
        }
    }

}
