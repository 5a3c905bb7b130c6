package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import coil.request.ImageRequest

public object CoilUtils {

    // Constraints.fixed(...)
    public val zeroValue = 0

    public val fixedConstraints = Constraints.fixed(zeroValue, zeroValue)


    @Composable
    @ReadOnlyComposable
    public fun requestOf(data: Any?): ImageRequest {

        // An existing ImageRequest is returned unchanged. Any other data, null included, is wrapped
        // in a new request built with the current Context.
        if (data is ImageRequest) {
            return data
        }
        val builder = ImageRequest.Builder(LocalContext.current)
        builder.data(data)
        return builder.build()
    }
}
