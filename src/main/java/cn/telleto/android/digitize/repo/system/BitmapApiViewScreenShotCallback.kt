/*
 * Adapts a nullable-bitmap callback to a coroutine Continuation: a bitmap resumes it normally,
 * while null resumes it with a bare Throwable.
 */
package cn.telleto.android.digitize.repo.system

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 构造 getViewScreenShotAsync 中接收截图结果的回调。
 */
private fun bitmapResultCallback(continuation: Continuation<Bitmap>): (Bitmap?) -> Unit {
    return { result: Bitmap? ->
        when (result) {
            null -> continuation.resumeWithException(Throwable())
            else -> continuation.resume(result)
        }
    }
}
