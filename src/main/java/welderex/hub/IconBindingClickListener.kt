/*
 * Click handler that sets the icon view to the adapter's icon provider image for true; when the
 * adapter has no provider, nothing changes.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView

class IconBindingClickListener(
    private val holder: WordListAdapter,
    private val iconView: ImageView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.iconProvider?.let { iconProvider ->
            iconView.setImageResource(iconProvider.invoke(true))
        }
    }
}
