/*
 * Shows one tab of lesson entries as a four-column grid, with a fixed hint item first and a
 * section title before each new sequence name, and opens a detail page when an entry is tapped.
 * The observers on sequenceGroups and completedIds both call updateAdapter, which filters the
 * tab's group by the id filter, turns each entry into a grid item and replaces the adapter
 * contents. Lock and free flags come from the shared lessonConfig and from the LessonViewModel
 * scoped to the host activity. On tap, openPhoneticDetail picks a grant id and checks access, then
 * opens the detail page or calls buyNow on the host LessonUnitListActivity.
 */
package com.welderex.lib.lesson.module.unitlist

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.lib.lesson.databinding.FragmentLessonPhoneticBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.repo.media.MediaPlayViewModel
import welderex.hub.GuideHintItem
import welderex.hub.PhoneticGridItem
import welderex.hub.PhoneticSpanSizeLookup
import welderex.hub.SectionTitleItem

/**
 * 音标列表 Fragment：以 4 列网格展示当前 tab 的条目，按 sequence 分组，点击打开详情。
 */
class LessonPhoneticFragment : AppBaseViewBindingFragment<FragmentLessonPhoneticBinding>() {

    /**
     * If there are no arguments or no key, the index is 0, so the first group in sequenceGroups is
     * used.
     */
    private val tabIndex: Int by lazy { arguments?.getInt(ARG_TAB_INDEX, 0) ?: 0 }
    private val lessonViewModel: LessonViewModel by activityViewModels()
    private val mediaPlayViewModel: MediaPlayViewModel by activityViewModels()

    /** 懒加载 typeface */
    private val typeface by lazy {
        WelderexAppResApi.getTypefaceByName(LessonOpenHelper.getFontAssetPath())
    }

    /** 懒加载 adapter（fragment 内部持有） */
    private val phoneticAdapter by lazy {
        PhoneticGridAdapter(typeface) { item ->
            openPhoneticDetail(item)
        }
    }

    override fun initView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        gridLayoutManager.spanSizeLookup = PhoneticSpanSizeLookup(this)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = phoneticAdapter

        // 默认内边距
        binding.recyclerView.clipToPadding = false
        // Because clipToPadding is off, the 16dp sides and the 12dp bottom only offset the first
        // and last rows, and items still scroll through the padded area.
        binding.recyclerView.setPadding(
            WelderexAppUiApi.dip2px(16f),
            WelderexAppUiApi.dip2px(16f),
            WelderexAppUiApi.dip2px(16f),
            WelderexAppUiApi.dip2px(12f),
        )

    }

    override fun initData() {
        // Either change rebuilds the whole list, so the completion marks refresh even when the
        // groups stay the same.
        lessonViewModel.sequenceGroups.observe(this) { updateAdapter() }
        lessonViewModel.completedIds.observe(this) { updateAdapter() }
    }

    private fun updateAdapter() {
        // 固定头部项在前，其后为音标条目
        val newList: List<Any> = listOf(GuideHintItem) + buildItems(getVisibleItems())
        // The adapter's list is changed in place, and notifyDataSetChanged redraws every row.
        phoneticAdapter.items.clear()
        phoneticAdapter.items.addAll(newList)
        phoneticAdapter.notifyDataSetChanged()
    }

    private fun buildItems(list: List<LessonChapterInfo.LessonSequenceInfo>): MutableList<Any> {
        val items = mutableListOf<Any>()
        // Because this starts empty, the first non-empty sequence name always gets a title.
        var lastSeq = ""

        list.forEach { seqInfo ->
            val detail: LessonChapterInfo.BaseInfo = when (seqInfo.beanType) {
                100 ->
                    seqInfo.parentLessonBean?.takeIf { it.type == 10 }
                200 ->
                    seqInfo.takeIf { it.type == 10 }
                300 ->
                    seqInfo.children?.firstOrNull { it.type == 10 }
                else -> null
            } ?: return@forEach

            val seq = seqInfo.sequenceName?.trim().orEmpty()
            val word = seqInfo.word.orEmpty()
            // This is true only when a config exists, it is not free as a whole, the lesson is not
            // unlocked, and its free list contains detail.id.
            val isFree = LessonGlobals.lessonConfig?.let { ld ->
                !ld.isFree() && !viewModel.isUnlocked && ld.free?.contains(detail.id) == true
            } ?: false

            // 新组时插入分组标题
            if (seq.isNotEmpty() && seq != lastSeq) {
                items.add(SectionTitleItem(seq))
                lastSeq = seq
            }

            val title = seqInfo.title.orEmpty()
            // The word is parsed as HTML, so markup is dropped and only its text is kept.
            val translate = HtmlCompat.fromHtml(word, 0).toString().trim()
            val complete = viewModel.isCompleted(detail.id)
            // This is false when no config exists. Otherwise it is the same check as isFree,
            // except that it is true for entries that are not in the free list.
            val showLock = LessonGlobals.lessonConfig?.let { ld ->
                !ld.isFree() && !viewModel.isUnlocked && !isFree
            } ?: false

            items.add(
                PhoneticGridItem(title, translate, detail, complete, isFree, showLock)
            )
        }
        return items
    }

    private fun getVisibleItems() =
        lessonViewModel.sequenceGroups.value?.getOrNull(tabIndex).orEmpty().filter { matchesSearchQuery(it) }

    private fun matchesSearchQuery(item: LessonChapterInfo.LessonSequenceInfo): Boolean {
        val query = viewModel.idFilter
        // A null or empty filter keeps every entry. Otherwise the id must contain the filter
        // (case-sensitive), and entries with a null id are dropped.
        if (query.isNullOrEmpty()) return true
        return item.id?.contains(viewModel.idFilter.orEmpty(), ignoreCase = false) == true
    }


    private val viewModel get() = lessonViewModel

    private fun openPhoneticDetail(item: PhoneticGridItem) {
        val lessonDetail = item.detail

        if (viewModel.interceptOpen(requireContext())) return

        // When the lesson is authorized, lessonId is used. Otherwise a grant of only spaces trims
        // to empty and falls through to defaultGrant, then to lessonId.
        val grant = when {
            WelderexAppAuthApi.isAuthorize(viewModel.lessonId) -> viewModel.lessonId
            else -> lessonDetail.grant?.trim().takeUnless { it.isNullOrEmpty() }
                ?: viewModel.defaultGrant?.trim().takeUnless { it.isNullOrEmpty() }
                ?: viewModel.lessonId
        }
        // With no config loaded, access is granted.
        val hasPermission = LessonGlobals.lessonConfig?.let { ld ->
            ld.isFree()
                    || viewModel.isUnlocked
                    || ld.isNeedActivate()
                    || ld.free?.contains(lessonDetail.id) == true
                    || LessonOpenHelper.checkLessonAuthorized(
                false,
                lessonId = grant,
            )
        } ?: true

        if (hasPermission) {
            // The title shown in the grid is written into the detail before the page opens.
            lessonDetail.title = item.title
            val context = requireActivity()
            LessonOpenHelper.openDetailPageDefault(
                context,
                lessonDetail,
                viewModel.bookId,
                grant,
                null,
                null,
                lessonDetail.mainTitle,
            )
        } else {
            (activity as? LessonUnitListActivity)?.buyNow(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback is reset every time this fragment resumes.
        mediaPlayViewModel.reset()
    }


    companion object {
        private const val ARG_TAB_INDEX = "arg_tab_index"
    }
}
