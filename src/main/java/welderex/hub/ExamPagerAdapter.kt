/*
 * Supplies ViewPager2 exam pages, one per entry in quizzes, and picks each page's fragment from
 * the quiz phase. Item ids join uwid and phase as text and parse the result as a Long.
 * containsItem rebuilds that same text, so FragmentStateAdapter can tell which saved fragments
 * still match the current list. A lazily created swipe listener is added to the RecyclerView when
 * the adapter is attached.
 */
package welderex.hub

import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.exam.fragment.ExamTestDetailCardFragment
import cn.telleto.android.digitize.module.exam.fragment.ExamTestFinishFragment
import cn.telleto.android.digitize.module.exam.fragment.ExamTestMultiInputFragment
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment
import cn.telleto.android.digitize.pojo.ExamQuizInfo

class ExamPagerAdapter(fragmentActivity: BaseVmDbActivity<*, *>) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * A null list means no pages, because getItemCount then returns 0.
     */
    var quizzes: List<ExamQuizInfo>? = null

    /**
     * Compares as text: uwid "12" with phase 3 gives "123", which matches itemId 123.
     */
    override fun containsItem(itemId: Long): Boolean {
        var quizInfo: ExamQuizInfo? = null
        quizzes?.firstOrNull {
            val id = "${it.uwid}${it.phase}"
            id == itemId.toString()
        }?.also {
            quizInfo = it
        }
        return quizInfo != null
    }

    override fun createFragment(position: Int): Fragment {
        val quizInfo = quizzes?.get(position)
        // A null quiz, as when quizzes is null, has a null phase and falls to the finish page.
        return when (quizInfo?.phase) {
            1 -> {
                ExamTestDetailCardFragment().apply {
                    arguments = bundleOf("extra_page_uwid" to quizInfo.uwid.orEmpty())
                }
            }

            // These phases share the selection fragment and also receive the phase in its
            // arguments.
            2, 3, 4, 7 -> {
                ExamTestSelectionFragment().apply {
                    arguments = bundleOf(
                        "extra_page_uwid" to quizInfo.uwid.orEmpty(),
                        "extra_page_phase" to quizInfo.phase
                    )
                }
            }

            5 -> {
                ExamTestMultiInputFragment().apply {
                    arguments = bundleOf(
                        "extra_page_uwid" to quizInfo.uwid.orEmpty(),
                        "extra_page_phase" to quizInfo.phase
                    )
                }
            }
            else -> {
                // Any other phase, null included, gets a finish fragment with no arguments.
                return ExamTestFinishFragment()
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // For example, uwid "42" with phase 5 gives "425" and so id 425; text that does not parse,
        // such as "nullnull", gives 0.
        return "${quizzes?.get(position)?.uwid}${quizzes?.get(position)?.phase}".toLongOrNull() ?: 0L
    }

    override fun getItemCount(): Int {
        return quizzes?.size ?: 0
    }

    val touchListener: SwipeTouchListener by lazy {
        // On touch down the parent is asked not to intercept; swipes go on to the pages in the
        // direction the exam allows.
        SwipeTouchListener()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The touch listener is registered before the base class does its own attach work.
        recyclerView.addOnItemTouchListener(touchListener)
        super.onAttachedToRecyclerView(recyclerView)
    }
}
