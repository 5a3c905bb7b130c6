// The app's indexed click handler of dialog buttons: what the click does is told by an index.
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import cn.telleto.android.digitize.module.camera.ui.BookScanGuideActivity

/**
 * Index 4 is the book-scan guide's play-video button: it opens the guide page and closes the
 * dialog [target]. Index 5 closes the dialog [target].
 */
class IndexedClickHandler(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            4 -> {
                val dialog = target as DialogFragment
                dialog.startActivity(Intent(dialog.context, BookScanGuideActivity::class.java))
                dialog.dismiss()
            }
            5 -> (target as? DialogFragment)?.dismiss()
        }
    }
}
