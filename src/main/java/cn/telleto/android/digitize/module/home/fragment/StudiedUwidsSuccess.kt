package cn.telleto.android.digitize.module.home.fragment

import io.flutter.plugin.common.MethodChannel

/**
 * Returns the studied uwids response to the channel callback.
 */
fun studiedUwidsSuccess(
    response: HashMap<String, Any?>,
    result: MethodChannel.Result
) {
    // The caller switches to the main thread before this runs.
    result.success(response)
}
