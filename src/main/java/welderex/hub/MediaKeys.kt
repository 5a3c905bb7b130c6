/*
 * Builds the key once, on first access to the object, by prefixing atypeId with media_, so atypeId
 * 3 gives media_3.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi

object MediaKeys {
    val mediaKey: String = "media_${WelderexAppEnvApi.atypeId}"
}
