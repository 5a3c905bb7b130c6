// The account module's WeChat profile response: state/msg plus the WeChat nickname and avatar.
package com.welderex.account.repo.network.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

class AccountWxLoginBean : AppBaseRequestBean() {
    var nickname: String? = null
    var headimgurl: String? = null
}
