package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity

/**
 * The reading result page's share button (kind 3): opens the page's share-channel dialog, as the
 * listening result page's share button does (ViewClickHandler2 kind 5).
 */
class ActionClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as ReadingResultShareActivity).shareDialog.show()
    }
}
