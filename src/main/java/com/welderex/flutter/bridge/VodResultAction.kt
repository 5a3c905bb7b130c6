/*
 * Wraps the arguments of a vod request as a callable object. Invoking it runs
 * WelderexAppRequestApi.vod on the calling thread and replies to Flutter with the returned value.
 */
package com.welderex.flutter.bridge

import com.welderex.framework.api.WelderexAppRequestApi
import io.flutter.plugin.common.MethodChannel

/** 将 vod 请求结果返回给 Flutter 端 */
private class VodResultAction(
    private val result: MethodChannel.Result,
    private val dtype: String,
    private val grant: String,
    private val kc: String,
    private val videoid: String
) : () -> Unit {
    /**
     * A MethodChannel.Result accepts only one reply, so each instance should be invoked at most
     * once.
     */
    override fun invoke() {
        result.success(WelderexAppRequestApi.vod(dtype, grant, kc, videoid))
    }
}
