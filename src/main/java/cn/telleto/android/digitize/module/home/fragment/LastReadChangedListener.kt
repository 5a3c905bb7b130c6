/*
 * Function object whose two nullable int arguments are ignored; each call launches a coroutine on
 * Main and pushes the same fixed JSON event to the Flutter event sink, doing nothing when no sink
 * is set.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.lifecycle.viewModelScope
import com.welderex.flutter.bridge.FlutterEventBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class LastReadChangedListener(
    private val fragment: ReadFlutterFragment,
) : (Int?, Int?) -> Unit {

    override fun invoke(p1: Int?, p2: Int?) {
        // The coroutine is tied to the fragment's view model scope, so no event is sent once that
        // scope is cancelled.
        fragment.viewModel.viewModelScope.launch(Dispatchers.Main) {
            FlutterEventBridge.eventSink?.success(
                JSONObject().apply {
                    put(
                        "welderex_event_key_page",
                        "welderex_event_update_page",
                    )
                    put(
                        "welderex_event_key_env_changed",
                        "welderex_event_key_auth_status_changed"
                    )
                }.toString()
            )
        }
    }
}
