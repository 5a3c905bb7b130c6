/*
 * Handles the result of moving favorites out of CollectionSubstanceMoveFragment. A failure only
 * shows a toast; a success shows a toast, resets the selection bar label, then picks one
 * follow-up. Remaining items are reloaded into the adapter with needsReturn set. With none left, a
 * MainPadActivity host gets a moveFinishEvent and any other host is refreshed.
 */
package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionSubstanceMoveFragment
import cn.telleto.android.digitize.module.collection.ui.CollectionWordActivity
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class MoveFavoriteResultHandler(
    private val fragment: CollectionSubstanceMoveFragment,
    private val favoriteItems: ArrayList<FavoriteItem>?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.showToast(fragment.getString(R.string.move_favorite_success))
            fragment.showSelectionBar(fragment.getString(R.string.select_all))
            val remainingItems = favoriteItems
            if (remainingItems != null && remainingItems.isNotEmpty()) {
                fragment.needsReturn = true
                fragment.adapter?.setNewData(remainingItems)
            } else if (fragment.activity is MainPadActivity) {
                fragment.sharedEventViewModel().moveFinishEvent.postValue(Event(true))
            } else {
                val itemType = fragment.itemType
                // Item types 1 and 7 refresh a CollectionWordActivity and all other types a
                // CollectionSentenceActivity; the safe casts do nothing for any other host.
                if (itemType == 1 || itemType == 7) {
                    (fragment.activity as? CollectionWordActivity)?.refreshFragment(true)
                } else {
                    (fragment.activity as? CollectionSentenceActivity)?.refreshSortType(true)
                }
            }
        } else {
            fragment.showToast(fragment.getString(R.string.move_favorite_fail))
        }
    }
}
