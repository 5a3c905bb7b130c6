package com.welderex.framework.repo.network.pojo

/**
 * Answer of getcid.php: the client id the server assigned to this install.
 */
class CidRequestBean : AppBaseRequestBean() {
    var cid: String? = null
}
