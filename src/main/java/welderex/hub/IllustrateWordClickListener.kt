package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo

/**
 * The word button of the daily-image card: opens the scene image list, as the card's
 * [DailyImageClickHandler] does.
 */
class IllustrateWordClickListener(
    private val fragment: DailyImageFragment,
    @Suppress("UNUSED_PARAMETER") info: WordDiscriminationInfo
) : View.OnClickListener {

    override fun onClick(view: View) = DailyImageClickHandler(fragment).invoke(view)
}
