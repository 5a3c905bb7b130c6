package welderex.hub

import android.view.View
import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory

/**
 * Tap on a collection row's mark in the add-to-collection dialog: removes the dialog's word from
 * that collection when it was in it (isSelected, read at bind time), adds it otherwise, then
 * redraws the row so the mark follows the database.
 */
class CollectClickListener(
    private val isSelected: Boolean,
    private val info: FavoriteCategory,
    private val dialog: DialogAddCollection,
    private val adapter: CollectionCategoryAdapter3,
    private val helper: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (isSelected) {
            DBCollectionApi.removeCollectionWord(dialog.collectionType, info.fid, dialog.collectionUwid)
        } else {
            DBCollectionApi.addCollectionWord(dialog.collectionType, info.fid, dialog.collectionUwid)
        }
        val position = helper.adapterPosition
        if (position >= 0) adapter.notifyItemChanged(position) else adapter.notifyDataSetChanged()
    }
}
