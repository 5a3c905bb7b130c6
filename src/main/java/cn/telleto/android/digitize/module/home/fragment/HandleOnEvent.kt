/*
 * Answers a Flutter method call by decoding the "uwids" argument as a JSON list of strings, asking
 * the collection store which entries are collected, and replying with that answer as a JSON
 * string.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun handleOnEvent(
    call: MethodCall,
    result: MethodChannel.Result,
) {
    val uwids = call.argument<String>("uwids")
    // A missing, empty or unparseable argument gives null, which orEmpty below turns into an empty
    // query.
    val uwidList: List<String>? = if (uwids.isNullOrEmpty()) {
        null
    } else {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        runCatching {
            WelderexAppJsonApi.moshi.adapter<List<String>>(type).nullSafe().fromJson(uwids)
        }.onFailure {
            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$uwids type=$type")
        }.getOrNull()
    }
    val wordsInCollection = DBCollectionApi.isWordsInCollection(
        uwidList.orEmpty()
    )

    val map = wordsInCollection.toMap()
    val json = runCatching {
        WelderexAppJsonApi.moshi.adapter(Map::class.java).nullSafe().toJson(map)
    }.onFailure {
        WelderexLogApi.exception("WelderexAppJsonApi", it)
    }.getOrNull()

    WelderexLogApi.error(
        ReadFlutterFragment.TAG,
        json.toString()
    )

    // If encoding failed, json is null and toString sends the text "null" to Flutter.
    result.success(
        json.toString()
    )
}
