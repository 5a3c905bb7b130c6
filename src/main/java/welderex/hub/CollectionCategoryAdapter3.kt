/*
 * Binds each favorite category row in the list of the dialog it is built with: a default-marker
 * icon, a membership icon, the name and count, and a row tap that opens that category's page. The
 * adapter relies on the dialog throughout: it reads collectionType and collectionUwid from it,
 * gets strings from it, starts activities through it, and dismisses it before navigating.
 * selectedFid is the adapter's only mutable state. setNewData resets it to the stored default for
 * the dialog's type, and a tap on another row's marker moves it and redraws every row.
 */
package welderex.hub

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

/**
 * 收藏选择类型
 */
class CollectionCategoryAdapter3 constructor(@JvmField val dialog: DialogAddCollection) : BaseQuickAdapter<Any?, BaseViewHolder>(
    R.layout.item_add_collection, null
){

    /**
     * Fid whose row shows the selected default marker; it is held only in this field and
     * recomputed from the database on each setNewData.
     */
    @JvmField
    var selectedFid = 0

    override fun setNewData(data: MutableList<Any?>?) {
        // Reset on every new data set, so a marker moved by an earlier tap does not carry over to
        // the next list.
        selectedFid = DBCollectionApi.getDefaultCollectionFid(dialog.collectionType) //设置默认的
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items must be FavoriteCategory or null; a null item returns with the recycled holder's
        // views left as they were, and any other type fails the cast.
        val info = item as FavoriteCategory? ?: return
        WelderexLogApi.info(
            TAG,
            "info.fid = ${info.fid}  info.dtype = ${info.dtype}  info.name = ${info.name}"
        )
        // Captured per bind; the click listener below checks this snapshot, which stays current
        // because every change to selectedFid rebinds all rows through notifyDataSetChanged.
        val isDefaultSelected = (selectedFid == info.fid)
        helper.itemView.findViewById<ImageView>(R.id.iv_default_fid).setImageResource(
            if (isDefaultSelected) {
                R.drawable.ic_mo_selected
            } else {
                R.drawable.ic_mo_unselected
            }
        )
        helper.itemView.findViewById<ImageView>(R.id.iv_default_fid).setOnClickListener{
            // Tapping the row that is already default does nothing; otherwise the fid moves here,
            // and the full redraw turns the old default's icon back to unselected.
            if (!isDefaultSelected){
                selectedFid = info.fid
                notifyDataSetChanged()
                // Gives the name in quotes followed directly by the tip text, e.g. a category
                // named Verbs shows "Verbs" then the tip string.
                val toast = StringBuilder().append("\"").append(info.name).append("\"")
                    .append(dialog.getString(
                    R.string.set_as_default_collection_tip
                ))
                Toast.makeText(mContext, toast.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        // Looked up in the database on every bind, so scrolling repeats the query; the bind-time
        // result is also handed to CollectClickListener.
        val isSelected: Boolean = DBCollectionApi.isWordInCollection(
            info.fid,
            dialog.collectionUwid
        )
        helper.itemView.findViewById<ImageView>(R.id.iv_selected).apply {
            setImageResource(
                if (isSelected) R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect
            )
            setOnClickListener(CollectClickListener(isSelected,
                info, dialog, this@CollectionCategoryAdapter3, helper)
            )
        }
        val tvTitle = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val tvWordNum = helper.itemView.findViewById<TextView>(R.id.tv_word_num)
        // Count followed by the num string with no space, e.g. num 12 shows 12 then that string.
        tvWordNum.text = "${info.num}${dialog.getString(R.string.num)}"
        tvTitle.text = info.name
        helper.itemView.findViewById<LinearLayout>(R.id.collection_item)
            .setOnClickListener {
                openCollectionPage(dialog, this@CollectionCategoryAdapter3, info)
            }
    }

    companion object {
        val TAG: String = CollectionCategoryAdapter3::class.java.simpleName

        @JvmStatic
        fun openCollectionPage(
            dialog: DialogAddCollection,
            adapter: CollectionCategoryAdapter3, info: FavoriteCategory
        ) {
            // Dismissed first, so the dialog closes before the next page starts, though the start
            // still goes through the dialog's startActivity.
            dialog.dismiss()
            // When the environment id is 8221, the com.welderex.collection activities open; any
            // other id uses the cn.telleto module activities.
            if (WelderexAppEnvApi.gtypeId == 8221) {
                val collectType: Int = dialog.collectionType
                // Under this id only types 1 and 7 reach the word page, with the type passed
                // through unchanged; type 8 falls to the sentence branch, unlike the branch below.
                if (collectType == 1
                    || collectType == 7
                ) {//8221
                    var intent = Intent(adapter.mContext, CollectionWordActivity::class.java)
                    intent.putExtra(
                        "extra_item_type", collectType
                    )
                    intent.putExtra("extra_item_id", info.fid)
                    intent.putExtra("extra_item_name", info.name)
                    dialog.startActivity(intent)
                } else {//8221
                    val intent = Intent(adapter.mContext, CollectionSentenceActivity::class.java)
                    // The sentence page always receives type 5 whatever collectionType was, e.g.
                    // collectionType 8 here opens it with 5.
                    intent.putExtra(
                        "extra_item_type", 5
                    )
                    intent.putExtra("extra_item_id", info.fid)
                    intent.putExtra("extra_item_name", info.name)
                    dialog.startActivity(intent)
                }
            } else {
                val collectType: Int = dialog.collectionType
                // Types 1, 7 and 8 open the word page with the type unchanged; any other value
                // opens the sentence page with type 5.
                if (collectType == 1
                    || collectType == 7
                    || collectType == 8
                ) {
                    val intent = Intent(
                        adapter.mContext,
                        cn.telleto.android.digitize.module.collection.ui.CollectionWordActivity::class.java
                    )
                    intent.putExtra(
                        "extra_item_type",
                        collectType
                    )
                    intent.putExtra(
                        "extra_item_id",
                        info.fid
                    )
                    intent.putExtra(
                        "extra_item_name",
                        info.name
                    )
                    dialog.startActivity(intent)
                } else {
                    val intent = Intent(
                        adapter.mContext,
                        cn.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity::class.java
                    )
                    intent.putExtra(
                        "extra_item_type",
                        5
                    )
                    intent.putExtra(
                        "extra_item_id",
                        info.fid
                    )
                    intent.putExtra(
                        "extra_item_name",
                        info.name
                    )
                    dialog.startActivity(intent)
                }
            }
        }
    }
}
