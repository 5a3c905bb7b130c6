/*
 * Callback taking a familiarity level: stores it for the item's word in the collection database,
 * mirrors it onto the in-memory word and refreshes the fragment's list.
 */
package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionWordMainFragment
import com.welderex.collection.api.DBCollectionApi
import kotlin.jvm.internal.Lambda

class FamiliarUpdater(
    val v: FavoriteItem, val f: CollectionWordMainFragment,
) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(familiar: Int?) {
        // Throws if the item has no word or the word has no uwid.
        DBCollectionApi.updateWordFamiliar(v.word?.uwid!!, familiar.toString())
        // A null level is kept in memory as 0.
        v.word?.familiar = familiar ?: 0
        f.adapter?.notifyDataSetChanged()
    }
}
