package welderex.hub

import android.view.View

/** The v7 word exam's guide overlay: a tap hides it, as the back key does. */
class ExamGuideClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.visibility = View.GONE
    }
}
