/*
 * Returns the blocking loading strategy for every font, whatever font is passed in.
 */
package welderex.hub

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy

object FontBlockingStrategy {

    fun getBlockingStrategy(font: Font): FontLoadingStrategy {
        return FontLoadingStrategy.Blocking
    }
}
