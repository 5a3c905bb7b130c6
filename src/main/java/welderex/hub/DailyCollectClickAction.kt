package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment
import cn.telleto.android.digitize.pojo.DictWord

/** The daily sentence's collect button: adds [word] to, or manages it in, the collection of type [collectionType] through the fragment's toggle. */
class DailyCollectClickAction(
    private val collectionType: Int,
    private val fragment: DailySentenceFragment,
    private val word: DictWord
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.collectToggleHandler(collectionType, word.uwid)
    }
}
