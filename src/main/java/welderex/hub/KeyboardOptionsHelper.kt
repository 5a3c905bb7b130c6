/*
 * Returns null for every transformation, so any caller of keyboardOptionsFor must handle a null
 * result.
 */
package welderex.hub

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation

object KeyboardOptionsHelper {
    @JvmStatic
    fun keyboardOptionsFor(transformation: InputTransformation): KeyboardOptions? {
        return null
    }
}
