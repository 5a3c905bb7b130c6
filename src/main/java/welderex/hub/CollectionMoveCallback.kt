/*
 * Handles the result of a move or copy for the collection move fragment, working on that
 * fragment's state inside a with-block. A failure only shows a failure toast. A success shows the
 * copy or move toast chosen by copyMode and resets the toolbar. It then either refills the adapter
 * with the remaining items or hands off to the host activity. cachedCopyMode links successive
 * calls: it is set whenever items remain, and it is used up the next time the list comes back
 * empty.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionSubstanceMoveFragment
import com.welderex.collection.ui.collection.ui.CollectionWordActivity

/**
 * 移动或复制完成回调
 */
class CollectionMoveCallback(
    private val fragment: CollectionSubstanceMoveFragment,
    private val items: List<CollectionSubstanceSubitemOne<IInsideWord>>?
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        with(fragment) {
            if (booleanValue) {
                if (copyMode) {
                    WelderexAppUiApi.showToast(getString(R.string.copy_favorite_success))
                } else {
                    WelderexAppUiApi.showToast(getString(R.string.move_favorite_success))
                }
                updateToolbar(getString(R.string.select_all))
                // Elvis binds tighter than the comparison, so a null list counts as size 0 and
                // takes the empty branch.
                if (items?.size ?: 0 > 0) {
                    cachedCopyMode = true
                    adapter?.setNewData(items)
                } else {
                    when (itemType) {
                        5 -> {
                            // The flag acts as a one-shot: a call that left items sets it, and the
                            // next empty result calls applySortType(true) and clears it. Without
                            // such a call, false is passed.
                            when (cachedCopyMode) {
                                true -> {
                                    cachedCopyMode = false
                                    (activity as? CollectionSentenceActivity)?.applySortType(true)
                                }
                                else -> {
                                    (activity as? CollectionSentenceActivity)?.applySortType(false)
                                }
                            }
                        }
                        // Types 1 and 7 use the word activity with the same one-shot handling of
                        // cachedCopyMode, and any other type finishes the activity.
                        1, 7 -> {
                            when (cachedCopyMode) {
                                true -> {
                                    cachedCopyMode = false
                                    (activity as? CollectionWordActivity)?.refresh(true)
                                }
                                else -> (activity as? CollectionWordActivity)?.refresh(false)
                            }
                        }
                        else -> activity?.finish()
                    }
                }
            } else {
                WelderexAppUiApi.showToast(getString(R.string.move_favorite_fail))
            }
        }
    }
}
