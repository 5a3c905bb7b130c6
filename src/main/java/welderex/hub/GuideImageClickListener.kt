package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment

/**
 * The first-use guide over the word index: a tap hides it and stores "shown" (false) in the
 * guide's preference, so it does not come back.
 */
class GuideImageClickListener(
    private val fragment: WordsIndexListFragment,
    private val isShowPreference: PreferenceProperty<Boolean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.guideView?.visibility = View.GONE
        PreferenceProperty.put(isShowPreference.key, false)
    }
}
