// The environment API's reading of an on/off switch value: the conversion PromotionHub calls.
package welderex.hub

import android.content.Context
import com.welderex.framework.api.WelderexAppEnvApi

/**
 * Reads a switch value as sent in promotion parameters: "1"/"true" is on, "0"/"false" is off,
 * anything else (or none) gives [defaultValue].
 */
fun WelderexAppEnvApi.Companion.getPropertySwitchNumber(context: Context?, value: String?, defaultValue: Boolean): Boolean =
    when (value?.trim()?.lowercase()) {
        "1", "true" -> true
        "0", "false" -> false
        else -> defaultValue
    }
