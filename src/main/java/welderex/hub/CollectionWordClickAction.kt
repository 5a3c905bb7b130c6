/*
 * Handles a click on a collected word: it picks an id from the word, asks the fragment's view
 * model to checkUwidWithGtype it, and then either opens WordSearchV5Activity (gtype "8027") or
 * calls the fragment's openWordDetail (any other gtype). If the id is missing or fails the check,
 * it shows a toast instead. All context comes from the held fragment, so that fragment must be
 * attached when invoked.
 */
package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class CollectionWordClickAction(
    private val fragment: CollectionSentenceMainFragment
) : (DictWord?) -> Unit {
    override fun invoke(word: DictWord?) {
        val isV5 = fragment.gtype == "8027"
        // Priority is parentID (only for gtype "8027"), then parentUwid, then uwid; e.g. empty
        // parentID, parentUwid "p1" and uwid "u1" give "p1", and a null word gives null.
        val parentId = if (isV5 && !word?.parentID.isNullOrEmpty()) {
            word?.parentID
        } else if (!word?.parentUwid.isNullOrEmpty()) {
            word?.parentUwid
        } else {
            word?.uwid
        }
        // Set only when both ids are non-empty, e.g. parentUwid "p1" and uwid "u1" give "u1".
        val autoUwid = if (!word?.parentUwid.isNullOrEmpty() && !word?.uwid.isNullOrEmpty()) {
            word?.uwid
        } else {
            null
        }

        // Null or empty ids skip the check and go straight to the toast.
        if (!parentId.isNullOrEmpty() && fragment.viewModel.checkUwidWithGtype(parentId)) {
            if (fragment.gtype == "8027") {
                val extra = WordExtraInfo(parentId)
                if (!autoUwid.isNullOrEmpty()) {
                    extra.auto_uwid = autoUwid
                }
                val intent = Intent(fragment.requireContext(), WordSearchV5Activity::class.java)
                intent.putExtra("extra_data", extra)
                intent.putExtra("detail_type", "detail_type_index")
                fragment.startActivity(intent)
            } else {
                // This branch never reads parentID, so the id given to WordExtraInfo equals
                // parentId.
                if (!word?.parentUwid.isNullOrEmpty()) {
                    val extra = WordExtraInfo(word?.parentUwid)
                    extra.auto_uwid = word?.uwid
                    extra.gtype = fragment.gtype
                    fragment.openWordDetail(extra)
                } else {
                    val extra = WordExtraInfo(word?.uwid)
                    extra.gtype = fragment.gtype
                    fragment.openWordDetail(extra)
                }
            }
        } else {
            val msg = if (fragment.gtype == "8027") {
                fragment.getString(R.string.collection_without_v5)
            } else {
                fragment.getString(R.string.collection_without_v6)
            }
            fragment.showToast(msg)
        }
    }
}
