/*
 * Binds favorite categories (collections) to rows showing a name, an item count, a mark on the
 * default collection and a red dot read from preferences per fid. Taps on the default mark are
 * forwarded to the adapter's item-child click listener. selectedPosition is rewritten as rows
 * bind.
 */
package com.welderex.collection.ui.collection.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppStringApi.Companion.text2Html
import com.welderex.log.api.WelderexLogApi

import welderex.hub.PreferenceDelegate

class CollectionItemInfoAdapter(val collectionOwnerId: Int?) : BaseQuickAdapter<FavoriteCategory, BaseViewHolder>(R.layout.collection_item_info_lib_itemview, null) {
    var selectedPosition = 0
    private val TAG = "CollectionItemInfoAdapter"

    override fun convert(helper: BaseViewHolder, item: FavoriteCategory) {
        // The default fid is looked up twice per bind. When it is 99999, selectedPosition becomes
        // 99999 unless a row whose fid matches is bound afterwards.
        if (DBCollectionApi.getDefaultCollectionFid(collectionOwnerId) == 99999) {
            selectedPosition = 99999
        }
        // selectedPosition ends as the layout position of the last bound row that matches the
        // default fid.
        if (item.fid == DBCollectionApi.getDefaultCollectionFid(collectionOwnerId)) {
            helper.setImageResource(R.id.default_image, R.drawable.ic_mo_selected)
            selectedPosition = helper.layoutPosition
        } else {
            helper.setImageResource(R.id.default_image, R.drawable.ic_mo_unselected)
        }

        helper.setText(R.id.info_name, item.name)
        val info_nume = mContext.getString(R.string.collection_name_default_sub_num, item.num)
        helper.setText(R.id.info_num, (info_nume).text2Html())

        //tag处理
        val favFid = item.fid                                //收藏夹fid

        //小红点
        val redPoint:Boolean by PreferenceDelegate("red_point_collection_item_fid_$favFid", false)
        // The flag is read per fid from the key "red_point_collection_item_fid_<fid>", with false
        // when the key is absent.
        WelderexLogApi.info(TAG, "showRedPoint redpoint = $redPoint fid = $favFid")
        val rPoint=helper.itemView.findViewById<ImageView>(R.id.red_point_image)
        if (redPoint) {
            rPoint.visibility = View.VISIBLE
        } else {
            rPoint.visibility = View.GONE
        }
        // The adapter does not change the default here; it only passes the view and the current
        // position to the child click listener, if one is set.
        helper.itemView.findViewById<FrameLayout>(R.id.default_image_fl).setOnClickListener {
            val adapter = (this@CollectionItemInfoAdapter)
            adapter.onItemChildClickListener?.onItemChildClick(adapter, it, helper.layoutPosition)
        }

    }


}
