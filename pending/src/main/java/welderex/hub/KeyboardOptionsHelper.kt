package welderex.hub

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text2.input.InputTransformation

object KeyboardOptionsHelper {
    @JvmStatic
    fun keyboardOptionsFor(transformation: InputTransformation): KeyboardOptions? {
        return null
    }
}
