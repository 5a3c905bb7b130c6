package com.welderex.framework.repo.db.pojo

import java.security.MessageDigest

/**
 * One cached resource of table_app_resource_info: its group (domain), key, value (text or bytes)
 * and the value's MD5. Rows are found by the MD5 of the key (res_key_md5).
 */
class AppResourceInfo() {

    constructor(group: String?, key: String?, valueMd5: String?, value: Any?) : this() {
        this.group = group
        this.key = key
        this.valueMd5 = valueMd5
        this.value = value
    }

    var group: String? = null
    var key: String? = null
    var value: Any? = null
    var valueMd5: String? = null

    companion object {
        /** Lower-case hex MD5 of the UTF-8 text. */
        @JvmStatic
        fun getMD5(text: String?): String {
            val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
