/*
 * Handles a view click according to the fixed kind. 0 goes to the toolbar handler, 4 notifies the
 * translation listener when one is set, and the other hiding kinds remove the view.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import com.welderex.lib.ocr.api.WelderexOcrPpModule

class ActionClickListener3(val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> BaseToolbarConfig.onToolbarClick(v)
            // these kinds do nothing on click
            1, 2 -> {
            }
            // Kinds 3, 5 and any value outside 0 to 5 set GONE, which hides the view and frees its
            // layout space.
            3 -> v.visibility = View.GONE
            4 -> {
                WelderexOcrPpModule.translationListener?.onTextTranslateClick()
            }
            5 -> {
                v.visibility = View.GONE
            }
            else -> {
                v.visibility = View.GONE
            }
        }
    }

    private fun hideView(view: View) {
    }
}
