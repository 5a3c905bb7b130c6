/*
 * Handles Flutter method-channel calls by method name. Three lookups read a dictionary file whose
 * name depends on the gtype and reply with what they find. getHomeRoute either pushes a page event
 * through PageEventBridge or delegates. Unmatched methods go to the plugin's methodCallDelegate.
 * The .dict lookup runs on an IO coroutine in the studyEventHolder scope, while the bookmark and
 * reading lookups run and reply on the calling thread.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class MethodCallDispatcher(
    private val useLocalEvents: Boolean,
    private val plugin: DictChannelPlugin,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        when (call.method) {
            "searchByUwidForDict" -> {
                val uwid = call.argument<String>("uwid")
                WelderexLogApi.debug("iu1", "MethodChannel->${call.method}  uwid=${uwid}")

                BaseApplication.instance.studyEventHolder.viewModelScope.launch(Dispatchers.IO) {
                    // The .dict entry of uwid, read as the twin FlutterMethodCallHandler reads it (gtype
                    // 8221 has its own dictionary; every other gtype uses 8207).
                    val entry = WelderexAppLexiconApi.getADict(
                        "wys_lwddgjyycd_${if (WelderexAppEnvApi.getGtypeId() == 8221) 8221 else 8207}.dict"
                    )?.findByUwid(uwid)

                    val json = JSONObject().apply {
                        put("uwid1", uwid)
                        // value holds the entry parsed as a JSON object when it parses, else the
                        // raw string; a null or empty entry leaves value out, so the reply then
                        // holds only uwid1.
                        if (!entry.isNullOrEmpty()) put("value", runCatching { JSONObject(entry) }.getOrDefault(entry))
                    }.toString()

                    // MethodChannel.Result must be answered on the main thread, so the reply hops
                    // back from the IO coroutine.
                    launch(Dispatchers.Main) {
                        result.success(json)
                    }
                }
            }

            "searchBookmarksUwidsByKey" -> {
                val key = call.argument<String>("key")
                WelderexLogApi.debug("iu1", "MethodChannel->${call.method}  key=${key}")

                val dict = WelderexAppLexiconApi.getADict(
                    "wys_lwddgjyycd_${if (WelderexAppEnvApi.getGtypeId() == 8221) 8221 else 8207}.bookmark"
                )

                // A missing bookmark dictionary replies success(null) rather than an error.
                result.success(dict?.searchByKeyText(key))
            }

            "searchReadingByKey" -> {
                val key = call.argument<String>("key")
                WelderexLogApi.debug("iu1", "MethodChannel->${call.method}  key=${key}")

                val dict = WelderexAppLexiconApi.getADict(
                    "wys_lwddgjyycd_${if (WelderexAppEnvApi.getGtypeId() == 8221) 8221 else 8207}.reading"
                )
                result.success(dict?.searchByKeyText(key))
            }

            "getDictIndexStructData" -> {
                // Nothing is prepared and no reply is sent: the twin FlutterMethodCallHandler hands
                // this call to flutterReadingModuleInit, whose body is empty.
            }

            "getHomeRoute" -> {
                // With useLocalEvents the request goes to the Dart side as an event on
                // PageEventBridge's sink rather than as a reply; a null eventSink sends nothing.
                if (useLocalEvents) {
                    val eventData = JSONObject()
                    eventData.put(
                        "welderex_event_key_page",
                        "welderex_event_load_lesson_page"
                    )
                    WelderexLogApi.error(
                        "iu1",
                        "getPluginEventSink:eventData:$eventData"
                    )
                    PageEventBridge.eventSink?.success(eventData.toString())
                } else {
                    this.plugin.methodCallDelegate?.handleMethodCall(call, result)
                }
            }

            "playSoundByPron" -> {
            }

            else -> {
                // Other methods are delegated with the same result; with no delegate set, nothing
                // happens.
                this.plugin.methodCallDelegate?.handleMethodCall(call, result)
            }
        }
    }
}
