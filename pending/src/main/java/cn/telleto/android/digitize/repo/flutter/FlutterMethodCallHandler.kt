/*
 * Dispatches Flutter method-channel calls by method name, answering some here and handing the rest
 * to the repository's methodHandler. Dictionary lookups choose a gtype-specific dictionary name
 * through HubUtils.concatIntPair and reply with the match, or with null when that dictionary is
 * absent. The searchByUwidForDict and getDictIndexStructData branches launch coroutines on the
 * shared view model's scope with the IO dispatcher, so that work finishes after onMethodCall has
 * returned.
 */
package cn.telleto.android.digitize.repo.flutter

import androidx.lifecycle.viewModelScope
import com.welderex.flutter.bridge.FlutterBridge
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.FlutterMethodRepository
import welderex.hub.HubUtils
import welderex.hub.StringFormat
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * useEventSink decides how getHomeRoute is answered, and repository supplies both methodHandler
 * and the receiver passed to the uwid search.
 */
class FlutterMethodCallHandler(val useEventSink: Boolean, val repository: FlutterMethodRepository): MethodChannel.MethodCallHandler {
   override fun onMethodCall(call: MethodCall, result: MethodChannel.Result ) {
       // Inside this block methodHandler resolves against repository, and this@with in the
       // launched coroutine is repository itself.
       with(repository) {
           when (call.method) {
               "getHomeRoute" -> {
                   if (useEventSink) {
                       val eventData = JSONObject()
                       eventData.put("welderex_event_key_page", "welderex_event_load_lesson_page")
                       WelderexLogApi.error("kf0", "getPluginEventSink:eventData:" + eventData)
                       // The event is sent as a JSON string, and the safe call skips sending when
                       // eventSink is null.
                       FlutterBridge.eventSink?.success(eventData.toString())
                   } else {
                       // When repository has no methodHandler, the safe call does nothing with the
                       // call.
                       methodHandler?.handle(call, result)
                   }
               }
               "getDictIndexStructData" -> {
                   // The coroutine belongs to the view model's scope rather than to this call, so
                   // it runs on independently of the channel reply.
                   ApplicationHolder.getApplication().sharedViewModel().viewModelScope.launch(Dispatchers.IO) {
                       flutterReadingModuleInit()
                   }
               }
               "searchByUwidForDict" -> {
                   val uwid: String? = call.argument("uwid")
                   WelderexLogApi.debug("kf0", StringFormat.concat( "MethodChannel->", call.method, "  uwid=" ,uwid))
                   ApplicationHolder.getApplication().sharedViewModel().viewModelScope.launch(Dispatchers.IO) {
                      // The result is handed to the coroutine, which replies from the IO thread
                      // after this method has returned.
                      flutterSearchByUwidTask(result, this@with, uwid)
                   }
               }
               "searchReadingByKey" -> {
                   val key: String? = call.argument("key")
                   WelderexLogApi.debug("kf0", StringFormat.concat( "MethodChannel->", call.method, "  key=" ,key))
                   // Any gtype other than 8221 uses the 8207 dictionary
                   val gtypeId = if (WelderexAppEnvApi.getGtypeId() == 8221) 8221 else 8207
                   val dictLexicon = WelderexAppLexiconApi.getADict(HubUtils.concatIntPair(gtypeId, "wys_lwddgjyycd_", ".reading"))
                   // The safe call yields null when getADict finds no dictionary, so Flutter then
                   // receives null; a null key is passed straight to findByKey.
                   result.success(dictLexicon?.findByKey(key))
               }
               "searchBookmarksUwidsByKey" -> {
                   val key: String? = call.argument("key")
                   WelderexLogApi.debug("kf0", StringFormat.concat( "MethodChannel->", call.method, "  key=" ,key))
                   // Any gtype other than 8221 uses the 8207 dictionary
                   val gtypeId = if (WelderexAppEnvApi.getGtypeId() == 8221) 8221 else 8207
                   // This differs from searchReadingByKey only in the ".bookmark" suffix, so the
                   // same key is looked up in a separate dictionary.
                   val dictLexicon = WelderexAppLexiconApi.getADict(HubUtils.concatIntPair(gtypeId, "wys_lwddgjyycd_", ".bookmark"))
                   result.success(dictLexicon?.findByKey(key))
               }
               "playSoundByPron" -> {

               }
               else -> {
                   // Any method name not matched above falls through to methodHandler, or is left
                   // unhandled when methodHandler is null.
                   methodHandler?.handle(call, result)
               }
           }
       }
   }
}
