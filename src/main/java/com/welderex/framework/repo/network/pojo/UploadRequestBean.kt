package com.welderex.framework.repo.network.pojo

/**
 * Answer of the asr server's upload.php: state 1 with the url where the uploaded file now lives.
 */
class UploadRequestBean : AppBaseRequestBean() {
    var url: String? = null
}
