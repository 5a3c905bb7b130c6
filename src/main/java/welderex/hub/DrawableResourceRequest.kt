/*
 * Coil image-source metadata that records a drawable resource by name and id, plus a size hint.
 */
package welderex.hub

import androidx.annotation.DrawableRes
import coil.annotation.ExperimentalCoilApi
import coil.decode.ImageSource

@ExperimentalCoilApi
class DrawableResourceRequest(
    val name: String,
    @DrawableRes val resId: Int,
    val sizeHint: Int,
) : ImageSource.Metadata()
