package com.welderex.framework.base

import com.welderex.framework.api.WelderexAppEnvApi

/**
 * Channel hook for the log module, read from WelderexAppEnvApi.
 */
object ChannelProvider : () -> String? {
    override fun invoke(): String? {
        return WelderexAppEnvApi.channel
    }
}
