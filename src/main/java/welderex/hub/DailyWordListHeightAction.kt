package welderex.hub

import android.view.ViewGroup
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment

/**
 * Posted after the daily word's pronunciation list is laid out (DelayedViewAction kind 2): caps the
 * list at 62dp once it is taller than 60dp, otherwise lets it wrap its content.
 */
class DailyWordListHeightAction(private val fragment: DailyWordsFragment) : Runnable {
    override fun run() {
        // requireContext throws once the fragment is gone, so resizing is skipped then.
        if (!fragment.isAdded || fragment.isDetached) return
        val list = fragment.binding.wordPronounceRv
        val density = fragment.requireContext().resources?.displayMetrics?.density ?: 1.0f
        val params = list.layoutParams
        params.height = if ((list.height / density + 0.5f).toInt() > 60) {
            ScreenUtilsHolder.dpToPx(fragment.requireContext(), 62.0f)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        list.layoutParams = params
    }
}
