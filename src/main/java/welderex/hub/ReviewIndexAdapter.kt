// The app's ReviewIndexAdapter: the review index's pager of books, one review page per book, as BookPagerAdapter builds them.
package welderex.hub

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit

/**
 * [indexes] are the book ids shown; a page's id is its book id's hash, so a new list keeps the pages
 * of books still in it. Hidden-code books and camp review books get the split page.
 */
class ReviewIndexAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var indexes: List<String>? = null

    /** The page made for each book id. */
    var positionMap: HashMap<String, Fragment>? = null

    override fun getItemCount(): Int = indexes?.size ?: 0

    override fun getItemId(position: Int): Long = indexes!![position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = indexes?.any { it.hashCode().toLong() == itemId } == true

    override fun createFragment(position: Int): Fragment {
        val bookId = indexes!![position]
        val split = ReviewSettings.hiddenCodes.contains(bookId) || CheckInReviewPlanner.isIndexInReviewList(bookId)
        val fragment: Fragment = if (split) StudyReviewFragmentSplit() else StudyReviewFragment()
        fragment.arguments = bundleOf(
            "parent_book" to bookId,
            "parent_position" to position,
            "parent_max" to itemCount
        )
        positionMap?.put(bookId, fragment)
        return fragment
    }
}
