package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints

public object CoilUtils {

    // Constraints.fixed(...)
    public val zeroValue = 0

    public val fixedConstraints = Constraints.fixed(zeroValue, zeroValue)


    @Composable
    @ReadOnlyComposable
    public fun requestOf(data: Any?): GifRequest {

        // An existing GifRequest is returned unchanged. Any other data, null included, is wrapped
        // in a new request built with the current Context.
        if (data is GifRequest) {
            return data
        }
        val builder = GifRequest.Builder(LocalContext.current)
        builder.data = data
        return builder.build()
    }
}
