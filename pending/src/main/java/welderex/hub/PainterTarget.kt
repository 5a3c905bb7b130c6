/*
 * Adapts image-load callbacks to a painter holder: only success updates its state, turning a
 * non-null drawable into a painter and passing null on as null.
 */
package welderex.hub

import android.graphics.drawable.Drawable

class PainterTarget(
    private val holder: PainterHolder
) : ImageTarget {

    override fun onStart(placeholder: Drawable) {}

    override fun onSuccess(result: Drawable?) {
        val painter = result?.let(holder::toPainter)
        holder.setState(PainterHolder.State.Success(painter))
    }

    override fun onError(error: Drawable?) {}
}
