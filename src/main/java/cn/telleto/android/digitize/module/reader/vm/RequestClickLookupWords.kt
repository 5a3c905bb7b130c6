/*
 * Handles a tapped word. It builds the word's definitions grouped by part of speech and sends them
 * to the server with the sentence and word index, then gives one chosen definition to the callback
 * as JSON. The server's reply may choose the part of speech and the index; otherwise the map's
 * first key and index 0 are used. The outer runCatching absorbs any exception, and the callback is
 * then never called.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.network.RequestApiConstants
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

internal class RequestClickLookupWords(
    private val viewModel: WenkuReadFlutterViewModel,
    private val word: String,
    private val index: Int,
    private val sentence: String,
    private val resultCallback: (String) -> Unit
) {
    suspend operator fun invoke() {
        runCatching {
            val definitionsMap = viewModel.buildDefinitionsByPos(word)
            val definitionJson = runCatching {
                WelderexAppJsonApi.moshi.adapter(MutableMap::class.java).nullSafe()
                    .toJson(definitionsMap)
            }
                .onFailure { WelderexLogApi.exception("WelderexAppJsonApi", it) }
                .getOrNull()
            val requestInstance = RequestApiConstants.requestInstance
            val requestIndex = index.toString()
            // When encoding fails, no request is sent and the callback is never called.
            if (definitionJson != null) {
                val requestJsonObj = JSONObject(definitionJson)
                val response = RequestApi.requestClickLookupWords(
                    sentence,
                    requestIndex,
                    requestJsonObj,
                    word,
                )
                // With a null response the defaults stand.
                val responseJsonObj = response?.let { JSONObject(it) }
                // The server may pick a different part of speech and definition index
                var requestPos = definitionsMap.keys.firstOrNull() ?: ""
                var requestPosIndex = 0
                if (responseJsonObj?.has("data") == true) {
                    responseJsonObj.optJSONObject("data").run {
                        this?.optString("pos", requestPos)?.let {
                            requestPos = it
                        }
                        // optInt returns 0 when "index" is missing.
                        requestPosIndex = this?.optInt("index") ?: 0
                    }
                }
                // Falls back to the last definition when the index is out of range
                val description = definitionsMap[requestPos]?.run {
                    // For example, with three definitions and index 5, getOrNull gives null and
                    // the third is used; an empty list makes last() throw.
                    getOrNull(requestPosIndex) ?: last()
                }
                JSONObject().run {
                    // Without a description the callback still gets an empty object, "{}".
                    if (!description.isNullOrEmpty()) {
                        put("desc", description)
                        put("pos", requestPos)
                    }
                    resultCallback.invoke(toString())
                }
            }
        }
    }
}
