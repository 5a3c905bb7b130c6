package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi

/** Calibrates the app clock from the server time a request reported (state -1). */
object ServerTimeCalibrator {
    /** Stores [servertime] as the server clock; a missing or non-numeric value stores 0. */
    @JvmStatic
    fun calibrate(servertime: String?) {
        WelderexAppEnvApi.setServertime(servertime?.toLongOrNull() ?: 0L)
    }
}
