/*
 * Handles the outcome of moving or copying collection items. On success it shows a copy or move
 * message according to the fragment's copyMode and resets the toolbar label to the select-all
 * text. It then either loads the given items into the adapter or, when there are none, asks the
 * host activity to reload. On failure it only shows the failure message.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionSubstanceMoveFragment
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.collection.ui.collection.ui.TabletCollectionActivity

class MoveResultHandler(
    private val fragment: CollectionSubstanceMoveFragment,
    private val items: ArrayList<CollectionSubstanceSubitemOne<IInsideWord>>?
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            if (fragment.copyMode) {
                val msg = fragment.getString(R.string.copy_favorite_success)
                fragment.showMessage(msg)
            } else {
                val msg = fragment.getString(R.string.move_favorite_success)
                fragment.showMessage(msg)
            }
            val defaultWord = fragment.getString(R.string.select_all)
            fragment.updateToolbar(defaultWord)

            if (items != null && items.size > 0) {
                // cachedCopyMode is set to true whenever items are shown, whatever copyMode is. A
                // later call with no items passes it on to the tablet detail fragment, with null
                // read as false.
                fragment.cachedCopyMode = true
                fragment.adapter?.setNewData(items)
            } else {
                val tablet = fragment.activity as? TabletCollectionActivity

                if (fragment.activity is TabletCollectionActivity) {
                    if (tablet != null) {
                        val copyMode = fragment.cachedCopyMode ?: false
                        tablet.detailFragment?.onMoveFinished(copyMode)
                    }
                } else {
                    // Item types 1 and 7 refresh the word activity; every other type makes the
                    // sentence activity re-apply its sort. Because the as? casts yield null for a
                    // host of another type, such a host is left untouched.
                    val itemType = fragment.itemType
                    if (itemType != 1 &&
                        itemType != 7
                    ) {
                        val sentenceActivity = fragment.activity as? CollectionSentenceActivity
                        sentenceActivity?.applySortType(true)
                    } else {
                        val wordActivity = fragment.activity as? CollectionWordActivity
                        wordActivity?.refresh(true)
                    }
                }
            }
        } else {
            val tip = fragment.getString(R.string.move_favorite_fail)
            fragment.showMessage(tip)
        }
    }
}
