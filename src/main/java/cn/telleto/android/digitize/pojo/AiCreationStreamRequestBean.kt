/*
 * Moshi-serializable request body that carries an optional CreationHistoryInfo in data, alongside
 * the msg, servertime and state fields inherited from the base class.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.lib.creation.bean.CreationHistoryInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AiCreationStreamRequestBean : AppBaseRequestBean() {
    var data: CreationHistoryInfo? = null
}
