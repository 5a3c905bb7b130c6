/*
 * Reads the underline list stored under a key and turns it into a JSON string with the shared
 * Moshi instance.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi

class FetchIndexListTask(private val key: String) {

    suspend fun run(): String? {
        // A failed read is logged and gives null, and a failed serialisation below is handled the
        // same way.
        val indexes = try {
            ReadDataStore.ReadRecordOps.listUnderlines(key)
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
            return null
        }
        return runCatching {
            val listAdapter = WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe()
            listAdapter.toJson(indexes)
        }.onFailure { error ->
            WelderexLogApi.exception("WelderexAppJsonApi", error)
        }.getOrNull()
    }
}
