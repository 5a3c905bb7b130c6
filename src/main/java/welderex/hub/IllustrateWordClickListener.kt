package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo

/**
 * The word button of the daily-image card: opens the pictured word's entry by its uwid.
 */
class IllustrateWordClickListener(
    private val fragment: DailyImageFragment,
    private val info: WordDiscriminationInfo
) : View.OnClickListener {

    override fun onClick(view: View) {
        (fragment.activity as? BaseActivity)?.openWordByUwid(info.uwid, false)
    }
}
