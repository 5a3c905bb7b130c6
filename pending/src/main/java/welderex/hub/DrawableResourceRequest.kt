package welderex.hub

import androidx.annotation.DrawableRes
import coil.annotation.ExperimentalCoilApi

/**
 * Callers must opt in to Coil's experimental API to use this class.
 */
@ExperimentalCoilApi
class DrawableResourceRequest(
    val name: String,
    @DrawableRes val resId: Int,
    val sizeHint: Int,
) : nh2.a()
