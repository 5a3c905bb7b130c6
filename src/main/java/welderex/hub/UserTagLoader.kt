/*
 * Parses the user tag JSON from WelderexAppEnvApi with Moshi into AppUserLabelInfo and returns it
 * only if valueCheck() passes. Empty or missing input yields null; a parse failure is logged with
 * the raw string and also yields null.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi

class UserTagLoader {
    suspend fun load(): AppUserLabelInfo? {
        val engineTagStr = WelderexAppEnvApi.getUserTagData()

        val engineTagInfo: AppUserLabelInfo? = if (!engineTagStr.isNullOrEmpty()) {
            runCatching {
                // nullSafe lets a JSON null literal parse to null instead of throwing.
                WelderexAppJsonApi.moshi.adapter(AppUserLabelInfo::class.java).nullSafe().fromJson(engineTagStr)
            }.onFailure {
                WelderexLogApi.exception(
                    "WelderexAppJsonApi", it,
                    "fromJson() jsonStr=$engineTagStr type=${AppUserLabelInfo::class.java}"
                )
            }.getOrNull()
        } else {
            null
        }
        return engineTagInfo.takeIf { it?.valueCheck() == true } ?: null
    }
}
