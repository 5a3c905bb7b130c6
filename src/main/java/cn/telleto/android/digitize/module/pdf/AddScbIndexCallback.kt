/*
 * Invoked with an index, it looks up whether uwid is collected, packs uwid and an in_scb flag into
 * JSON, and passes that to the JS function named by successCallback.
 */
package cn.telleto.android.digitize.module.pdf

import com.welderex.log.api.WelderexLogApi

import cn.telleto.android.digitize.repo.database.api.CollectionDatabaseApi

import welderex.hub.LogTags

import org.json.JSONException
import org.json.JSONObject

internal class AddScbIndexCallback(
        private val uwid: String,
        private val successCallback: String,
        private val pji: PdfJsInterface
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        try {
            WelderexLogApi.error(LogTags.tag(), "addCollectionDialog uwid: $uwid")
            val isWordCollected = CollectionDatabaseApi.collectionHelper.isWordCollected(uwid)
            val param = JSONObject()
            param.put("uwid", uwid)
            // in_scb is sent as the string "1" when collected and "0" otherwise.
            param.put("in_scb", if (isWordCollected) "1" else "0")
            WelderexLogApi.error(LogTags.tag(), "$successCallback---$param")
            pji.callJsMethod(successCallback, param)
        } catch (e: JSONException) {
            WelderexLogApi.exception(LogTags.tag(), e)
        }
    }
}
