/*
 * Gives a ViewPager2 one ReviewWordsListFragment page per entry of words. Each page receives the
 * shared search key and its own position as its filter mode.
 */
package welderex.hub

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.lesson.ui.ReviewWordsListFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity

class ReviewWordsPagerAdapter(
    activity: StudyWordsIndexActivity,
    private val searchKey: String,
    private val words: Array<String>?
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // A null words array yields zero pages.
        return words?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return ReviewWordsListFragment().apply {
            val arg = Bundle()
            arg.putString("argument_search_key", searchKey)
            // The filter mode equals the page index, e.g. page 2 gets mode 2; the words' contents
            // are not put in the arguments.
            arg.putInt(
                "argument_filter_mode",
                position
            )
            arguments = arg
        }
    }
}
