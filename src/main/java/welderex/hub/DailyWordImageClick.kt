/*
 * On an image click, asks the fragment to run WordImageAction for this word through
 * runIfAuthorized, passing 134 along unchanged.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.module.home.fragment.DailyWordBuildingFragment

class DailyWordImageClick(val the: DailyWordBuildingFragment, val word: String) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        the.runIfAuthorized(134, WordImageAction(the, word))
    }
}
