/*
 * Adapts a boolean outcome into a Flutter reply, sending the string "1" on success and "0"
 * otherwise.
 */
package cn.telleto.android.digitize.module.home.fragment

import io.flutter.plugin.common.MethodChannel

/**
 *一些监听的回调
 */
internal class OnEventResultCallback(
    private val result: MethodChannel.Result
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        result.success(
            if (isSuccess) "1" else "0"
        )
    }
}
