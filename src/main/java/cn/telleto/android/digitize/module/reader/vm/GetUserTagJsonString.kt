/*
 * Reads the stored underlines for one dtype and encodes them with Moshi as a JSON string. It
 * returns null when there are none or when reading or encoding fails.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BookRecordStore

internal class GetUserTagJsonString(
    private val dtype: String,
) {
    suspend operator fun invoke(): String? {
        return try {
            BookRecordStore.getReadUnderlines(dtype)?.let { userTags ->
                runCatching {
                    // Encodes them as a raw List; an encoding failure is logged under the
                    // framework tag and becomes null without throwing.
                    WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe().toJson(
                        userTags
                    )
                }
                    .onFailure { WelderexLogApi.exception("WelderexAppJsonApi", it) }
                    .getOrNull()
            }
        } catch (e: Exception) {
            // Other exceptions from the read are logged under the view model tag.
            WelderexLogApi.exception(BaseViewModel.TAG, e)
            null
        }
    }
}
