/*
 * Applies a Boolean result to one favorited word. It writes the word's label through
 * DBCollectionApi, gives the fragment adapter's highlightUwid the same value, and refreshes
 * whichever of the two row indices are non-null. If the adapter is null, the stored label still
 * changes but no rows refresh.
 */
package welderex.hub

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment

class FavoriteWordLabelUpdater(
    private val substance: CollectionSubstanceSubitemOne<IInsideWord>,
    private val fragment: CollectionWordMainFragment,
    private val firstIndex: Int?,
    private val secondIndex: Int?
) : (Boolean?) -> Unit {

    override fun invoke(first: Boolean?) {
        // This stays empty unless the result is true and uwid is non-empty, so false and null both
        // clear the label and the highlight.
        var second = ""
        if (first == true) {
            if (!(substance.subData?.uwid).isNullOrEmpty()) {
                second = substance.subData?.uwid!!
            }
            DBCollectionApi.updateWordLabel(1, substance.subData?.fid.toString(), second)
        } else {
            DBCollectionApi.updateWordLabel(1, substance.subData?.fid.toString(), "")
        }
        fragment.adapter?.let {
            it.highlightUwid = second
            firstIndex?.let(it::notifyItemChanged)
            secondIndex?.let(it::notifyItemChanged)
        }
    }
}
