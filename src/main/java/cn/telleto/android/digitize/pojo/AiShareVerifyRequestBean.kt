/*
 * Moshi-serializable request body whose optional data holds a VerifyResult made of an Int result
 * and a msg.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AiShareVerifyRequestBean : AppBaseRequestBean() {
    var data: VerifyResult? = null

    class VerifyResult(val result: Int, val msg: String)
}
