package welderex.hub

import android.view.View

/**
 * Clicks of the word exam page by kind. Kind 0 is the guide overlay (flExamGuideContent): a tap
 * hides it, as the back key does.
 */
class ExamClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> v?.visibility = View.GONE
        }
    }
}
