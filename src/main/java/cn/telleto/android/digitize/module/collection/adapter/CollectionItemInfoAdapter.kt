/*
 * Lists favorite categories with one selected at a time. setNewData first loads the default
 * category fid from DBCollectionApi as the selection. Each row then compares its fid with that
 * selection to pick its icon, and the selected row records its position. Tapping a row's image
 * frame moves the selection and redraws every row, while a per-fid shared preference decides
 * whether the red dot shows.
 */
package cn.telleto.android.digitize.module.collection.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClipTextFilter
import welderex.hub.SharedPreferenceDelegate

@Deprecated("use WelderexCollectionModule")
@StabilityInferred(parameters = 0)
class CollectionItemInfoAdapter(private val defaultCollectionId: Int?)
    : BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(R.layout.collection_item_info_lib_itemview, null) {
    var selectedFid: Int = 0
    var selectedPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: FavoriteCategory) {
        item.run {
            // When selectedFid is 99999, selectedPosition becomes 99999, unless a row whose fid is
            // 99999 then overwrites it below.
            if (selectedFid == 99999) {
                selectedPosition = 99999
            }
            if (fid == selectedFid) {
                helper.setImageResource(R.id.default_image, R.drawable.ic_mo_selected)
                selectedPosition = helper.layoutPosition
            } else if (fid > 50100)
                helper.setImageResource(R.id.default_image, R.drawable.ic_mo_book_unselected)
            else
                helper.setImageResource(R.id.default_image, R.drawable.ic_mo_unselected)
            helper.setText(R.id.info_name, this.name)
            helper.setText(R.id.info_num, ClipTextFilter.instance.filter(mContext.getString(R.string.collection_name_default_sub_num,
                    num)))
            showRedPoint(fid, helper)
            helper.itemView.findViewById<FrameLayout>(R.id.default_image_fl).setOnClickListener {
                // Tapping the row that is already selected does nothing. Otherwise the full
                // refresh redraws the old row as unselected and the new one as selected.
                if (item.fid == selectedFid) {
                    return@setOnClickListener
                }
                selectedPosition = helper.layoutPosition
                selectedFid = item.fid
                notifyDataSetChanged()
            }
        }
    }

    private fun showRedPoint(fid: Int, helper: BaseViewHolder) {
        // The key is built from fid with a default of false, so a category that was never flagged
        // shows no dot.
        val redPoint by SharedPreferenceDelegate("red_point_collection_item_fid_$fid", false)
        WelderexLogApi.info(TAG, "showRedPoint redpoint = $redPoint fid = $fid")
        if (redPoint) {
            helper.itemView.findViewById<ImageView>(R.id.red_point_image).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.red_point_image).visibility = View.GONE
        }
    }

    override fun setNewData(data: MutableList<FavoriteCategory>?) {
        // This is set before super.setNewData so that rows bound for the new list compare against
        // the new default.
        selectedFid = DBCollectionApi.getDefaultCollectionFid(defaultCollectionId)
        super.setNewData(data)
    }

}
