/*
 * Gives the log module the client id only after the hub database file exists, and null until then.
 */
package com.welderex.framework.base

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi

object ClientIdProvider : () -> String? {
    override fun invoke(): String? {
        return if (
            WelderexAppFileApi.isFileExist(
                "${WelderexAppFileApi.getFileStoragePath("database/")}welderex_hub.db",
            )
        ) WelderexAppEnvApi.clientId else null
    }
}
