// The app's ReviewActionListener: the split review page's buttons, as ReviewClickListener serves StudyReviewFragment's.
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.home.ui.UnitListActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity

/**
 * [kind] 3 creates the review plan, 4 opens the book's unit list, 5 the mastered words, 6 the
 * words being learnt, any other value the normal words.
 */
class ReviewActionListener(
    private val fragment: StudyReviewFragmentSplit,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            3 -> fragment.goToPlanCreate()
            4 -> fragment.startActivity(
                Intent(fragment.context, UnitListActivity::class.java)
                    .putExtra("extra_book_rootid", fragment.bookId)
            )
            5 -> fragment.openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_MASTERD)
            6 -> fragment.openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_LEARNING)
            else -> fragment.openWordsIndex(StudyWordsIndexActivity.Companion.TAB_MODE.TAB_NORMAL)
        }
    }
}
