package com.welderex.framework.repo.io.api

import com.welderex.framework.api.WelderexAppEnvApi

/** Environment values under the name the web pages' JS bridges use. */
object IoApi {

    /** This app's product type id. */
    @JvmStatic
    fun getAtype(): Int = WelderexAppEnvApi.atypeId
}
