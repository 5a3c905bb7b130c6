/*
 * Request body that holds an optional Int in data beside the inherited base fields.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

class AiCreationUpdateRequestBean : AppBaseRequestBean() {
    var data: Int? = null
}
