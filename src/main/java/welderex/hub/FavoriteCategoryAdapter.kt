/*
 * Fills each row of the collection-edit category list from a FavoriteCategory. It sets the
 * checkbox state, the name and an HTML-formatted item count, shows the rename button and sets a
 * click handler on the row content. Rename clicks go to CategoryAddClickListener with mode 1, and
 * content clicks go to ActionClickListener with mode 2. Both handlers receive this adapter.
 */
package welderex.hub

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CategoryAddClickListener
import com.welderex.collection.ui.collection.ui.CollectionEditActivity
import com.welderex.framework.api.WelderexAppStringApi

class FavoriteCategoryAdapter(val activity: CollectionEditActivity) : BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(CollectionLayouts.collection_edit_lib_item, null) {
    var helper: CategoryEditCallback? = null

    override fun convert(helper: BaseViewHolder, item: FavoriteCategory?) {
        // A null item shows only its layout position, after a space. The checkbox, count and
        // handlers keep whatever the recycled holder last had.
        if (item == null) {
            helper.setText(CollectionIds.collection_name, " ${helper.layoutPosition}")
            return
        }
        helper.setChecked(CollectionIds.collection_select_cb, item.isSelect)
        helper.setText(CollectionIds.collection_name, item.name)
        // The count is placed into the collection_name_default_sub_num string resource, then
        // converted by text2Html before it is shown.
        val preText = mContext.getString(CollectionStrings.collection_name_default_sub_num, item.num)
        helper.setText(CollectionIds.collection_item_num, WelderexAppStringApi.text2Html(preText))

        helper.itemView.findViewById<TextView>(CollectionIds.rename_btn).also {
            // Set visible on every bind, so a recycled view never keeps a hidden state.
            it.visibility = View.VISIBLE
            it.setOnClickListener(CategoryAddClickListener(activity, item, this, 1))
        }
        helper.itemView.findViewById<LinearLayout>(CollectionIds.collection_content_ll).setOnClickListener(ActionClickListener(item, helper, 2, this))
    }
}
