/*
 * Binds each unit row of the lesson list, driving the header, titles and arrows from beanType,
 * sequenceIndex and the view model's code. Every bind builds a fresh nested SentenceAdapter from
 * the item's parent, children or the item itself. For beanType 300 rows it also recomputes the
 * row's isSelected from the children that pass the fragment's matchesFilter, then sets the check
 * icon and wires its click. A payload of 1000 only re-notifies the existing nested adapter,
 * leaving the rest of the row as it is.
 */
package com.welderex.lib.lesson.module.unitlist

import android.annotation.SuppressLint

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.framework.base.BaseListAdapter
import com.welderex.lib.lesson.databinding.LayoutLessonUnitItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo.BaseInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo.LessonSequenceInfo
import com.welderex.log.api.WelderexLogApi

import welderex.hub.DrawableRes
import welderex.hub.ViewUtils2

/**
 * 课节目录列表适配器
 *
 * 主要功能：
 * - 设置课节标题、展开/收起箭头图标
 * - 控制折叠/展开的子列表（通过嵌套 [SentenceAdapter] 实现）
 * - 多选模式下根据子项状态显示选择图标
 */
class LessonUnitAdapter(val fragment: LessonUnitListFragment) : BaseListAdapter(null, LayoutLessonUnitItemBinding::inflate) {
    /**
     * This flag and isNeedSelectAll are copied into each nested adapter at bind time and passed to
     * matchesFilter, so a change shows only after rows are rebound.
     */
    var isNeedShowTrial = false
    var isNeedSelectAll = false

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(bindingHolder: BaseBindingHolder, data: Any?) {
        val item = data as LessonSequenceInfo
        val binding = bindingHolder.binding as LayoutLessonUnitItemBinding
        // True only when the list holds this single row and it has no title; in that case the
        // title and the expand arrow are hidden below.
        val isAllEmptySequence = (itemCount == 1) && item.title.isNullOrEmpty()
        binding.tvItemUnitName.text = WelderexAppStringApi.text2Html(item.sequenceName)
        // The header shows only on a sequence's first row, and never for beanType 100 or items
        // where isChangeTypeTwo2TypeThree is true.
        ViewUtils2.setVisible(binding.flUnitHeader, item.beanType != 100 && item.sequenceIndex == 0 && item.isChangeTypeTwo2TypeThree().not())
        binding.tvItemUnitName.typeface = fragment.typeface.value
        val isShowRolType = fragment.getViewModel().code == "5344" && item.beanType != 100 && item.isChangeTypeTwo2TypeThree().not()
        val listIsExpand = item.sequenceIndex == 0
        // With code "5344", each row's own isRootExpand decides whether its body is shown, but
        // only the sequenceIndex 0 row gets the arrow and the header click; for other codes the
        // body is always visible.
        if (isShowRolType) {
            if (listIsExpand) {
                ViewUtils2.setVisible(binding.ivRolArrow, true)
                binding.ivRolArrow.rotation = if (item.isRootExpand) 180f else 0f
                ViewUtils2.setOnThrottledClick(binding.flUnitHeader, 300, unitRootClickListener(item, bindingHolder, this, fragment))
            }
            ViewUtils2.setVisible(binding.llItemRoot, item.isRootExpand)
        } else{
            ViewUtils2.setVisible(binding.llItemRoot, true)
        }
        binding.tvItemUnitTitle.text = item.title
        ViewUtils2.setVisible(binding.tvItemUnitTitle, item.beanType == 300 && !isAllEmptySequence)
        ViewUtils2.setVisible(binding.tvItemHeadTitle, item.isChangeTypeTwo2TypeThree() && item.sequenceIndex == 0 && item.beanType == 300)
        // For beanType 100 the list holds the parent, or is empty when there is none; for 300 it
        // is the children, which may be null; every other type lists the item itself as its only
        // entry.
        val sentenceList = when {
            item.beanType == 100 -> {
                val parent = item.parentLessonBean
                if (parent == null) mutableListOf<BaseInfo>() else mutableListOf<BaseInfo>().apply { add(parent) }
            }
            item.beanType != 200 -> {
                if (item.beanType == 300) item.children else mutableListOf<BaseInfo>().apply { add(item) }
            }
            else -> mutableListOf<BaseInfo>().apply { add(item) }
        }
        // A new nested adapter is built on every bind, so nothing in it survives between binds; it
        // receives this row's adapter position.
        val sentenceAdapter = SentenceAdapter(fragment, sentenceList, bindingHolder.bindingAdapterPosition)
        sentenceAdapter.isNeedShowTrial = isNeedShowTrial
        sentenceAdapter.isNeedSelectAll = isNeedSelectAll
        sentenceAdapter.notifyDataSetChanged()
        binding.rvUnitSentence.adapter = sentenceAdapter
        // Rows that are not beanType 300 always show their nested list; 300 rows show it only
        // while isExpand is set.
        ViewUtils2.setVisible(binding.rvUnitSentence, item.isExpand || item.beanType != 300)
        binding.ivUnitExpand.rotation = if (item.isExpand) 180f else 0f
        ViewUtils2.setVisible(binding.ivUnitExpand, item.beanType == 300 && !isAllEmptySequence)
        // Selection state and the check icon apply only to beanType 300 rows.
        if (item.beanType != 300) {
            ViewUtils2.setVisible(binding.ivUnitCheck, false)
            return
        }
        ViewUtils2.setOnThrottledClick(binding.tvItemUnitTitle, 300, unitTitleClickListener(item, bindingHolder, this, fragment))
        // This counts children that pass matchesFilter but are unselected; for example, 3 matching
        // children with 1 unselected gives 1.
        val notSelectedChildSize = item.children?.filter { !it.isSelected && fragment.matchesFilter(isNeedShowTrial, isNeedSelectAll, it) }?.size ?: 0
        WelderexLogApi.error(logTag(), "position=${bindingHolder.bindingAdapterPosition}  unSelectedSize=$notSelectedChildSize")
        // The row counts as selected only if at least one child matches and none of the matching
        // ones is unselected. With 1 unselected it is false and shows ic_rb_unselected; with zero
        // matching children it is false and shows ic_rb_disable.
        item.isSelected = (item.children?.filter { fragment.matchesFilter(isNeedShowTrial, isNeedSelectAll, it) }?.size ?: 0) > 0 && notSelectedChildSize == 0
        // The check icon appears only if the first nested entry is a media type and either
        // selection flag is on.
        ViewUtils2.setVisible(binding.ivUnitCheck, (sentenceList?.firstOrNull()?.let { LessonUnitListFragment.isMediaType(it) } ?: false) && (isNeedShowTrial || isNeedSelectAll))
        binding.ivUnitCheck.setImageResource(when (item.isSelected) {
            true -> DrawableRes.ic_rb_selected
            else -> if (notSelectedChildSize > 0) DrawableRes.ic_rb_unselected else DrawableRes.ic_rb_disable
        })
        ViewUtils2.setOnThrottledClick(binding.ivUnitCheck, 300, unitCheckClickListener(item, this, bindingHolder))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads the full bindItem runs. Payloads that contain no 1000 change nothing,
        // and the loop stops at the first 1000 it finds.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            for (payload in payloads) {
                when (payload) {
                    1000 -> {
                        (holder.binding as LayoutLessonUnitItemBinding).rvUnitSentence.adapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

}
