package welderex.hub

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment

/**
 * The daily-image card's refresh icon ([kind] 4, the only one it uses): shows the next word of
 * today's picture sequence through the card's activity-scoped view model, as ClickListener kind 4
 * asks the card's model for the next suggestion.
 */
class FragmentClickListener(private val fragment: DailyImageFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        ViewModelProvider(activity)[DailyImageViewModel::class.java].lodaDailyImageBySequence()
    }
}
