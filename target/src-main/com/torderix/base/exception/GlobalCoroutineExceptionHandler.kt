package com.torderix.base.exception

import com.torderix.base.ext.logE

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Description: 协程的全局异常处理
 */
class GlobalCoroutineExceptionHandler : CoroutineExceptionHandler {

    /**
     * Keyed as CoroutineExceptionHandler so the context lookup finds this handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged, and the exception is not rethrown.
        exception.message.logE("CoroutineException")
    }
}
