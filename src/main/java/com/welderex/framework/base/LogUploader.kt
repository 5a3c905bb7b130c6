/*
 * Passes log text to WelderexAppRequestApi.uploadLogData and returns whatever it returns.
 */
package com.welderex.framework.base

import com.welderex.framework.api.WelderexAppRequestApi

object LogUploader : (String) -> Any? {
    override fun invoke(logData: String): Any? {
        return WelderexAppRequestApi.uploadLogData(logData)
    }
}
