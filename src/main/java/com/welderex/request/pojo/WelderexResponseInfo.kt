package com.welderex.request.pojo

/**
 * A raw HTTP answer: status code, content type and body bytes (null when nothing came back).
 */
class WelderexResponseInfo {
    var code: Int = 0
    var contentType: String? = null
    var data: ByteArray? = null
}
