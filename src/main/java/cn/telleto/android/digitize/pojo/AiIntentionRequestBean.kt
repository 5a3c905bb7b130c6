/*
 * Moshi-serializable request body whose data is a non-null Int that defaults to 0.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AiIntentionRequestBean : AppBaseRequestBean() {
    var data: Int = 0
}
