/*
 * Binds FavoriteCategory items to rows of the collection edit list for a CollectionEditActivity.
 * Each bound row gets its checkbox state, its name and an HTML-rendered item count. It also gets
 * fresh click listeners: the rename button goes to an AddCategoryClickListener built with the
 * activity, the item and this adapter, and the content area goes to an ActionListener built with
 * the item and the holder.
 */
package welderex.hub

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.module.collection.ui.AddCategoryClickListener
import cn.telleto.android.digitize.module.collection.ui.CollectionEditActivity
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi

class CollectionEditCategoryAdapter(
    val activity: CollectionEditActivity
) : BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(R.layout.collection_edit_lib_item, null) {

    var selectionListener: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FavoriteCategory?) {
        val favoriteCategory = item as FavoriteCategory?
        if (favoriteCategory == null) {
            holder.setText(R.id.collection_name, " ${holder.layoutPosition}")
            return
        }
        holder.setChecked(R.id.collection_select_cb, favoriteCategory.isSelect)
        holder.setText(R.id.collection_name, favoriteCategory.name)
        holder.setText(R.id.collection_item_num, WelderexAppStringApi.text2Html(mContext.getString(R.string.collection_name_default_sub_num, favoriteCategory.num)))
        holder.itemView.findViewById<TextView>(R.id.rename_btn).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.rename_btn).setOnClickListener(
            AddCategoryClickListener(activity, favoriteCategory, this, 1))
        holder.itemView.findViewById<LinearLayout>(R.id.collection_content_ll).setOnClickListener(
            ActionListener(3, favoriteCategory, holder))
    }
}
