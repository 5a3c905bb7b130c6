// The app's common server reply (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

/** A reply of the app server: state 1 is success, sdata the payload, showTips a text to show. */
open class BaseRequestBean() : AppBaseRequestBean() {

    constructor(state: Int, msg: String?) : this() {
        this.state = state
        this.msg = msg
    }

    var sdata: Any? = null
    var showTips: String? = null
}
