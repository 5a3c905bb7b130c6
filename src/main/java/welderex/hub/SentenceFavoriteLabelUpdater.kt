/*
 * Applies a checked state to a sentence's label by writing it through the collection API, storing
 * the chosen uwid in a shared reference and refreshing the adapter's highlight at up to two
 * positions.
 */
package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi

import kotlin.jvm.internal.Ref

class SentenceFavoriteLabelUpdater(private val uwidRef: Ref.ObjectRef<String?>, private val item: MultiItemEntity, private val fragment: CollectionSentenceMainFragment, private val p: Int?, private val p2: Int?) : (Boolean?) -> Unit {
    override fun invoke(checked: Boolean?) {
        // The item must be a FavoriteItem, or this cast throws.
        val item = this.item as FavoriteItem
        // Stays empty unless checked is true and the sentence has a uwid; a false or null value
        // clears the label.
        var highlightedUwid = ""
        if (checked == true) {
            if (!item.sentence?.uwid.isNullOrEmpty()) {
                highlightedUwid = item.sentence?.uwid!!
            }
            DBCollectionApi.updateWordLabel(5, item.sentence?.fid.toString(), highlightedUwid)
        } else {
            DBCollectionApi.updateWordLabel(5, item.sentence?.fid.toString(), "")
        }

        uwidRef.element = highlightedUwid
        fragment.contentAdapter?.let {
            it.highlightedUwid = highlightedUwid
            // A null position is skipped.
            p?.let { position -> it.notifyItemChanged(position) }
            p2?.let { position -> it.notifyItemChanged(position) }
        }
    }
}
