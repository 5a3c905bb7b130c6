// The app's indexed click handler of dialog buttons (missing from the tree): what the click does is told by an index.
package welderex.hub

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Index 5 closes the dialog [target]. Index 4 is the book-scan guide's play-video button: the tree
 * does not show which video it opens, so that click does nothing here.
 */
class IndexedClickHandler(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            5 -> (target as? DialogFragment)?.dismiss()
        }
    }
}
