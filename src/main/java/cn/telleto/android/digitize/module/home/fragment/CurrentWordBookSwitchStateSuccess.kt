package cn.telleto.android.digitize.module.home.fragment

import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodChannel

/**
 * Logs the resolved switch state and returns it to the channel callback.
 */
internal fun ReadFlutterFragment.currentWordBookSwitchStateSuccess(
    source: String,
    stateMap: HashMap<String, Any?>,
    result: MethodChannel.Result
) {
    // Called from the main-thread context the worker switches to, so the channel reply is sent on
    // the main thread.
    WelderexLogApi.debug(
        ReadFlutterFragment.TAG,
        "getCurrentWordBookSwitchState() success source=$source state=$stateMap"
    )
    result.success(stateMap)
}
