/*
 * Binds FavoriteCategory items into the rows of the collection edit list. Each row shows a
 * checkbox from isSelect, the name and a formatted count. Two click handlers are wired up: the
 * rename button gets an AddCategoryClickListener with mode 0, built from the owning fragment, the
 * item and this adapter. The row body gets an ActionListener with mode 3, the item and the holder.
 */
package welderex.hub

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.module.collection.ui.AddCategoryClickListener
import cn.telleto.android.digitize.module.collection.ui.CollectionCategoryEditFragment
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi

/**
 * 收藏分类编辑列表的适配器
 *
 */
class CollectionCategoryAdapter(val fragment: CollectionCategoryEditFragment) : BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(R.layout.collection_edit_lib_item, null) {

    override fun convert(helper: BaseViewHolder, item: FavoriteCategory?) {
        // A null item only gets its layout position as the name, for example " 4". Its checkbox,
        // count and listeners are left as they were.
        if (item == null) {
            helper.setText(R.id.collection_name, " " + helper.layoutPosition)
            return
        }
        helper.setChecked(R.id.collection_select_cb, item.isSelect)
        helper.setText(R.id.collection_name, item.name)
        // item.num fills the format argument of collection_name_default_sub_num, and the result
        // goes through text2Html before it is shown.
        helper.setText(R.id.collection_item_num, WelderexAppStringApi.text2Html(mContext.getString(R.string.collection_name_default_sub_num, item.num)))
        helper.itemView.findViewById<TextView>(R.id.rename_btn).visibility = View.VISIBLE
        // A new listener is created on every bind, so it holds this row's current item and not one
        // from an earlier binding of a recycled view.
        helper.itemView.findViewById<TextView>(R.id.rename_btn).setOnClickListener(AddCategoryClickListener(fragment, item, this, 0))
        helper.itemView.findViewById<LinearLayout>(R.id.collection_content_ll).setOnClickListener(
            ActionListener(
                3,
                item,
                helper
            )
        )
    }
}
