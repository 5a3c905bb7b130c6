package welderex.hub

import android.view.ViewGroup
import cn.telleto.android.digitize.module.home.fragment.DailyWordBuildingFragment
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/**
 * A view step posted once a page has laid out, for the screens that post it ([target] and [kind] as
 * the poster gives them):
 * - the listening page (ListenTrainingObserver): kind 0, the task finished, scrolls to the result at
 *   the page's end (as FinishEventRunnable); kind 1, it goes on, scrolls back to the top (as
 *   ContinueEventRunnable);
 * - the daily word-building card, kind 1: fits its pronunciation list's height, as the daily word
 *   card does (DelayedViewAction kind 2): taller than 60dp, it is capped at 62dp; otherwise it wraps
 *   its content.
 */
class ScrollRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (target) {
            is ListenTrainingActivity -> when (kind) {
                0 -> FinishEventRunnable(target, 0).run()
                1 -> ContinueEventRunnable(target, 0).run()
            }
            is DailyWordBuildingFragment -> if (kind == 1) fitPronounceList(target)
        }
    }

    private fun fitPronounceList(fragment: DailyWordBuildingFragment) {
        // Once the fragment is gone there is no list to fit (requireContext would throw).
        if (!fragment.isAdded || fragment.isDetached) return
        val context = fragment.requireContext()
        val list = fragment.binding.wordPronounceRv
        val density = context.resources?.displayMetrics?.density ?: 1f
        val params = list.layoutParams ?: return
        params.height = if ((list.height / density + 0.5f).toInt() > 60) {
            ScreenUtilsHolder.ScreenUtils.dpToPx(context, 62f)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        list.layoutParams = params
    }
}
