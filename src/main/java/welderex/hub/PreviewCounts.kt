package welderex.hub

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.IOException

object PreviewCounts {
    @Throws(IOException::class)
    fun valueCount(provider: PreviewParameterProvider<*>): Int {
        return provider.values.count()
    }

    /** Returns the count of available preview values for the given provider. */
    @Throws(IOException::class)
    fun valueCountCopy(provider: PreviewParameterProvider<*>): Int {
        // Gives the same result as valueCount by delegating to it.
        return valueCount(provider)
    }
}
