// Stand-in for the monitoring agent SDK's API (not served): the custom-properties call this app makes.
package welderex.hub

import android.util.Log

/** Holds the custom user properties the agent reports with its events. */
class AgentApi private constructor() {
    @Volatile
    var customProperties: String? = null
        private set

    fun applyCustomProperties(properties: String?) {
        customProperties = properties
        Log.d("AgentApi", "applyCustomProperties() properties=$properties")
    }

    companion object {
        @JvmStatic
        val instance: AgentApi by lazy { AgentApi() }
    }
}
