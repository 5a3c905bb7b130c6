package com.welderex.framework.repo.network.pojo

/**
 * Answer of translateGeneral.php: where to fetch the translation (url) and the detected source
 * language (lang).
 */
class AppTranslationDescInfo : AppBaseRequestBean() {
    var url: String? = null
    var lang: String? = null
}
