/*
 * Binds an expandable list of knowledge points for a lesson: type 0 is a title row for
 * CourseKnowledgePointInfo with an expand arrow and a video button, and type 1 is its
 * supplementary text from CourseKnowledgePointBuchongInfo. The layouts for both types are
 * registered in init, and both rows take their typeface from the shared LessonViewModel. Tapping a
 * title expands or collapses it through the base adapter, which inserts or removes its sub-items
 * below it.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.CourseKnowledgePointBuchongInfo
import cn.telleto.android.digitize.pojo.CourseKnowledgePointInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi

class CourseKnowledgePointAdapter(val lessonViewModel: LessonViewModel) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Both types must be registered before any row is created, because the base adapter picks each
     * row's layout from this type-to-layout mapping.
     */
    init {
        addItemType(0, R.layout.course_knowledge_point_item_title)
        addItemType(1, R.layout.course_knowledge_point_item_info)
    }

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (holder.itemViewType) {
            0 -> {
                val view = holder.itemView.findViewById<View>(R.id.item_divider)
                view.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
                // A title item of another class gives a null info; the row is then bound with a
                // null title and a down arrow, and a tap tries to expand it.
                val info = if (item is CourseKnowledgePointInfo) item else null
                holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_course_knowledge_point).typeface = lessonViewModel.typeface
                holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_course_knowledge_point).setCnWrapText(info?.title)
                if (info?.isExpanded == true) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_arrow_up)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.ic_arrow_down)
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_arrow).setColorFilter(ContextCompat.getColor(mContext, R.color.font_color_hint))
                // Taps on the video button go to the adapter's item-child click listener rather
                // than to the row click handler below.
                holder.addOnClickListener(R.id.iv_play_video)
                holder.itemView.setOnClickListener(View.OnClickListener {
                    val position = holder.adapterPosition
                    if (info?.isExpanded == true) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                })
            }

            1 -> {
                // Unlike the title branch, this cast has no fallback and throws if the item is of
                // another class.
                val buchongInfo = item as CourseKnowledgePointBuchongInfo
                // The typeface is applied here only when the view model has one.
                lessonViewModel.typeface?.let {
                    holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_course_knowledge_info).typeface = it
                }
                holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_course_knowledge_info).setCnWrapText(WelderexAppStringApi.text2Html(buchongInfo.info))
            }

            else -> {}
        }
    }
}
