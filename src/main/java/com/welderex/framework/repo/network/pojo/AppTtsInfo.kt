package com.welderex.framework.repo.network.pojo

/**
 * Answer of the text-to-speech request: where the synthesized audio can be fetched.
 */
class AppTtsInfo : AppBaseRequestBean() {
    var audioTtsPath: String? = null
}
