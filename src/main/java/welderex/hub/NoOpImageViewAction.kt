package welderex.hub

import android.widget.ImageView

/**
 * A shared instance that leaves the ImageView untouched when invoked.
 */
object NoOpImageViewAction : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {}

    /** The shared instance, under the name some callers use. */
    @JvmStatic
    val instance: NoOpImageViewAction
        get() = this
}
