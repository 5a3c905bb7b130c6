package welderex.hub

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object CompositionLocals {
    /**
     * Static local: reading it without a provider yields NullProvider.
     */
    val localStore: ProvidableCompositionLocal<NullProvider> = staticCompositionLocalOf { NullProvider }
}
