/*
 * Binds a mixed, draggable list of section titles (item type 4) and study columns (types 0 to 3)
 * to their layouts. Callers set `mode`, `selectedDtypes` and `progressMap` before the list binds,
 * because every bind reads them. `convert` sends each title to title binding and each column to
 * `bindColumnItem`. `bindColumnItem` loads the cover, sets the name, the add/delete/selected icons
 * and the completion mark, then sizes the cell. `onCreateDefViewHolder` inflates layouts from a
 * view-type table that is filled in `init`.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean
import cn.telleto.android.digitize.widgets.baseadapter.BaseRangeDraggableAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.DictResourceCache
import welderex.hub.ScreenUtilsHolder

/**
 * 类描述：学习 栏目列表
 */
class StudyColumnAdapter :
    BaseRangeDraggableAdapter<MultiItemEntity, BaseViewHolder>(null) {
    //页面模式
    var mode: String? = null

    //已选栏目
    var selectedDtypes: List<String>? = null

    //进度
    var progressMap: HashMap<String, Float>? = null

    /**
     * Maps each item view type to its layout resource. `SparseIntArray.get` returns 0 for a key
     * that was never put, and `onCreateDefViewHolder` rejects that 0.
     */
    private val viewTypeLayouts: Lazy<SparseIntArray> = lazy(LazyThreadSafetyMode.NONE) {
        SparseIntArray()
    }


    /**
     * All four column types share one layout and differ only in the column count that `convert`
     * passes for sizing, so any new item type must be registered here.
     */
    init {
        // 4 为标题，0 至 3 为栏目
        viewTypeLayouts.value.put(4, R.layout.study_column_item_title_layout)
        viewTypeLayouts.value.put(0, R.layout.study_column_item_layout)
        viewTypeLayouts.value.put(2, R.layout.study_column_item_layout)
        viewTypeLayouts.value.put(1, R.layout.study_column_item_layout)
        viewTypeLayouts.value.put(3, R.layout.study_column_item_layout)
    }


    /**
     * Does nothing when info is null. Otherwise it rebuilds every part of the recycled cell from
     * `info` and the adapter's mode, selection and progress state.
     */
    private fun bindColumnItem(holder: BaseViewHolder, info: HomeModuleInfo.HomeModuleIntroInfo?, columns: Int) {
        if (info == null) return
        // The default cover is applied first, so it stays as the background whenever the later
        // steps cannot supply an image.
        holder.setBackgroundRes(R.id.fl_study_column_item, R.drawable.cover_module_default)
        val bitmap =
            DictResourceCache.findCikuDict(".ui_resources")?.searchByKeyBytes(info.cover)
        // Cover lookup order is cached bytes from the ".ui_resources" dictionary, then a drawable
        // resource whose name equals `info.cover`, then a network load into the ImageView with the
        // default cover as placeholder.
        if (bitmap == null || bitmap.isEmpty()) {
            val resId = WelderexAppResApi.getDrawableIdByName(
                info.cover
            )
            if (resId > 0) {
                holder.itemView.findViewById<ImageView>(R.id.img_study_column_item).setVisibility(
                    View.GONE
                )
                holder.setBackgroundRes(R.id.fl_study_column_item, resId)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.img_study_column_item).setVisibility(
                    View.VISIBLE
                )
                WelderexAppUiApi.loadNetImage(
                    holder.itemView.findViewById<ImageView>(R.id.img_study_column_item),
                    info.cover,
                    R.drawable.cover_module_default
                )
            }
        } else {
            // If the bytes do not decode to a bitmap, nothing here runs: the default background
            // stays and the ImageView keeps whatever visibility the recycled view last had.
            BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size)?.let {
                holder.itemView.findViewById<ImageView>(R.id.img_study_column_item).setVisibility(
                    View.GONE
                )
                holder.itemView.findViewById<View>(R.id.fl_study_column_item).background =
                    BitmapDrawable(holder.itemView.context.resources, it)
            }
        }
        // For dtypes "114" and "5031" the name text is cleared instead of showing the title.
        if (info.dtype == "114" || info.dtype == "5031") {
            holder.setText(R.id.tv_study_column_name, "")
        } else {
            holder.setText(R.id.tv_study_column_name, info.title)
        }

        // In "page_edit" mode every column except dtype "5031" shows the delete icon, whatever the
        // selection is.
        if (mode == "page_edit") {    //可编辑
            if (info.dtype == "5031") {
                holder.itemView.findViewById<ImageView>(R.id.iv_add_study_column)
                    .setVisibility(View.GONE)
                holder.itemView.findViewById<ImageView>(R.id.iv_study_column_added)
                    .setVisibility(View.GONE)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_add_study_column)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.iv_study_column_added)
                    .setVisibility(View.INVISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.iv_add_study_column)
                    .setImageResource(R.drawable.ic_delete_circle)
            }

        } else {//不可编辑
            // Outside edit mode a dtype in `selectedDtypes` shows the selected tag and hides the
            // add button. A null list treats every column as unselected.
            if (selectedDtypes != null && selectedDtypes!!.contains(info.dtype)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_add_study_column)
                    .setVisibility(View.GONE)
                holder.itemView.findViewById<ImageView>(R.id.iv_study_column_added)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.iv_study_column_added)
                    .setImageResource(R.drawable.ic_tag_selected)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_add_study_column)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.iv_study_column_added)
                    .setVisibility(View.INVISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.iv_add_study_column)
                    .setImageResource(R.drawable.ic_add)
            }
        }
        //进度
        val progress: Float? = progressMap?.get(info.dtype)
        // This is an exact float comparison, so only a stored value of exactly 100 shows the
        // completion mark; 99.9 or a missing entry hides it.
        if (progress == 100f) {
            holder.itemView.findViewById<ImageView>(R.id.iv_complete)
                .setVisibility(View.VISIBLE)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_complete).setVisibility(View.GONE)
        }

        //适配样式布局
        when (columns) {
            // `convert` only passes 1 or 2. One column gets a full-width cell with ratio 0.58, and
            // two columns get half-width cells with ratio 1.06.
            1 -> {
                resizeItemView(1, 0.58f, holder.itemView)
            }
            2 -> {
                resizeItemView(2, 1.06f, holder.itemView)
            }
            else -> {
                resizeItemView(2, 0.94f, holder.itemView)
            }
        }
        // This registers the add/delete button for child-click callbacks on every bind, in both
        // modes.
        holder.addOnClickListener(R.id.iv_add_study_column)
    }

    /**
     * Width is the screen width minus a 20 dp margin for one column or 24 dp for two, divided by
     * the column count. Height is width times ratio, and both are truncated to int. For example, a
     * 1080 px screen at density 3 with two columns gives (1080 − 72) / 2 = 504 px wide and 504 ×
     * 1.06 = 534 px high.
     */
    private fun resizeItemView(columns: Int, ratio: Float, view: View) {
        val params = view.getLayoutParams()
        val screenWidth = mContext!!.getResources().getDisplayMetrics().widthPixels
        val adjusted =
            screenWidth - ScreenUtilsHolder.dpToPx(
                mContext!!,
                if (columns == 1) 20f else 24f
            )
        val cellWidth = adjusted / columns.toFloat()
        val cellHeight = cellWidth * ratio
        params.width = cellWidth.toInt()
        params.height = cellHeight.toInt()
        view.setLayoutParams(params)
    }

    /**
     * A null item has a null type and falls to the empty branch. A title that is not a
     * `HomeModuleTitleBean` is skipped, and a column that fails the cast reaches `bindColumnItem`
     * with null info, which returns at once.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (item?.itemType) {
            4 -> {
                val titleBean = item as? HomeModuleTitleBean ?: return
                helper.setText(R.id.study_column_title, titleBean.title)
                // In edit mode the drag hint shows only for categories 1 and 2. With this holder
                // library, `setGone(id, true)` makes the move-up and move-down buttons visible.
                if (mode == "page_edit") {
                    if (titleBean.category == 2 || titleBean.category == 1) {
                        helper.setGone(R.id.tv_long_press_drag_hint, true)
                    } else {
                        helper.setGone(R.id.tv_long_press_drag_hint, false)
                    }
                    helper.setGone(R.id.iv_move_up, true)
                    WelderexLogApi.info("dev---", "position = " + helper.layoutPosition)
                    // The first row in the list gets the hint colour on its move-up arrow; every
                    // other title gets white.
                    if (helper.layoutPosition == 0) {
                        helper.itemView.findViewById<ImageView>(R.id.iv_move_up)
                            .setColorFilter(ContextCompat.getColor(mContext, R.color.font_color_hint))
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.iv_move_up)
                            .setColorFilter(ContextCompat.getColor(mContext, R.color.base_white))
                    }
                    helper.setGone(R.id.iv_move_bottom, true)
                    // The move-down arrow is dimmed when this title heads the final group. With 10
                    // rows and a title owning 3 sub-items, that is position 10 − 3 − 1 = 6.
                    if (helper.layoutPosition == data.size - titleBean.subItems.size - 1) {
                        helper.itemView.findViewById<ImageView>(R.id.iv_move_bottom)
                            .setColorFilter(ContextCompat.getColor(mContext, R.color.font_color_hint))
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.iv_move_bottom)
                            .setColorFilter(ContextCompat.getColor(mContext, R.color.base_white))
                    }
                    helper.addOnClickListener(R.id.iv_move_up)
                    helper.addOnClickListener(R.id.iv_move_bottom)
                } else {
                    helper.setGone(R.id.iv_move_up, false)
                    helper.setGone(R.id.iv_move_bottom, false)
                    helper.setGone(R.id.tv_long_press_drag_hint, false)
                }
            }
            // Types 0 and 3 are sized as single full-width cells, and types 1 and 2 as half-width
            // cells.
            0 -> {
                val columnBean = item as? HomeModuleColumnBean
                bindColumnItem(helper, columnBean?.columnInfo, 1)
            }
            1 -> {
                val columnBean = item as? HomeModuleColumnBean
                bindColumnItem(helper, columnBean?.columnInfo, 2)
            }
            2 -> {
                val columnBean = item as? HomeModuleColumnBean
                bindColumnItem(helper, columnBean?.columnInfo, 2)
            }
            3 -> {
                val columnBean = item as? HomeModuleColumnBean
                bindColumnItem(helper, columnBean?.columnInfo, 1)
            }

            else -> {}
        }
    }

    /**
     * The view type comes straight from the entity's `itemType`, so it must be a key registered in
     * `init`.
     */
    override fun getDefItemViewType(position: Int): Int {
        return mData[position].getItemType()
    }


    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // An unregistered type reads as 0 and `require` throws `IllegalArgumentException` instead
        // of inflating an invalid layout.
        val layoutResId = viewTypeLayouts.value.get(viewType)
        require(layoutResId != 0) { "ViewType: " + viewType + " found layoutResId，please use addItemType() first!" }
        return createBaseViewHolder(parent, layoutResId)
    }
}
