/*
 * Handles a click on a dictionary word row's collect control. A user who is not logged in gets a
 * two-title dialog that asks them to sign on, handled by CollectionLoginCallback. For a logged-in
 * user, if the word is already collected or the default folder id equals 99999, the add-collection
 * dialog opens and a CollectionDismissCallback gets the same GrantState and view holder. Otherwise
 * the word is added straight to the default folder.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi

internal class CollectionToggleListener(
    private val dictWord: DictWord,
    private val adapter: DictWordAdapter,
    private val viewHolder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (WelderexAppAccountApi.isLogin()) {
            val collectState = GrantState()
            collectState.collected = DBCollectionApi.isWordInCollection(dictWord.uwid)
            val defaultFid = DBCollectionApi.getDefaultCollectionFid(1)
            if (collectState.collected || defaultFid==99999) {
                val baseActivity = adapter.context as BaseActivity
                DialogHelper.showAddCollection(
                    baseActivity,
                    1,
                    dictWord.uwid!!
                )?.apply {
                    // The callback shares collectState, so whatever it sees on dismiss starts from
                    // the pre-dialog lookup.
                    dismissCallback =
                        CollectionDismissCallback(collectState, dictWord, viewHolder)

                }
            } else {
                //添加默认收藏
                DBCollectionApi.addCollectionWord(1, defaultFid, dictWord.uwid)
                // Re-read from the database instead of assuming the add worked, so the icon shows
                // what was actually stored.
                collectState.collected = DBCollectionApi.isWordInCollection(dictWord.uwid)
                if (collectState.collected) {
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_selected)
                } else {
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_unselect)
                }
            }
        } else {
            DialogHelper.showCommonDialogTwoTitles(
                adapter.context, null,
                R.string.add_collection_after_sign_on,
                R.string.sign_on_now, CollectionLoginCallback(adapter)
            )
        }
    }
}
