/*
 * Lists a course's top-level modules from the view model shared with the activity, and on tap
 * either opens the module's sublist or asks for a purchase. One observer hands each new list to
 * the adapter. Another converts the bottom margin from dp so the bottom content does not cover
 * rows. A tap opens the sublist when the module has its own authorisation, or when the course is
 * neither free nor authorised and some grandchild id is in the config's free list. Otherwise the
 * hosting activity shows the purchase dialog. The adapter draws each cover and a lock or
 * free-trial icon.
 */
package com.welderex.lib.lesson.module.unitlist

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.databinding.LayoutLessonMenuItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.LessonDownloadViewModel
import welderex.hub.LessonHub
import welderex.hub.makeGone
import welderex.hub.show

/**
 * 分章节展示 模块展示页面 列表
 */
class LessonMenuFragment : AppBaseViewBindingFragment<FragmentLessonUnitListBinding>() {

    private val typeface by lazy {
        WelderexAppResApi.getTypefaceByName(LessonHub.getFontName())
    }

    private val viewModel: LessonDownloadViewModel by activityViewModels()

    /**
     * Starts with no rows; items arrive only through setNewData in the list observer.
     */
    private val adapter: MenuAdapter by lazy {
        MenuAdapter(
            inflater = LayoutLessonMenuItemBinding::inflate,
            data = null
        )
    }

    override fun initObserver() {
        //数据源变化：列表
        viewModel.lessonSequenceList.observe(this) { data ->
            if (data.firstOrNull()?.let { 100 == it.beanType } == true) {
                mViewBinding.recyclerView.setPadding(
                    0,
                    WelderexAppUiApi.dip2px(20f),
                    0,
                    WelderexAppUiApi.dip2px(12f)
                )
            }
            adapter.setNewData(data)
        }

        //数据源变化： 底部内容bottom变化，更新列表bottomMargin，避免内容被底部挡住
        viewModel.bottomMargin.observe(this) { marginBottom ->
            mViewBinding.recyclerView.layoutParams =
                (mViewBinding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // The observed value is in dp, so 60 becomes dip2px(60f) pixels before it is
                    // set as the margin.
                    bottomMargin = WelderexAppUiApi.dip2px(marginBottom.toFloat())
                }
        }
    }

    override fun initView() {
        mViewBinding.recyclerView.adapter = adapter

        adapter.itemClickListener = object : BaseBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: Any?) {
                // Smart-casts item for the rest of the handler; a null or any other type throws
                // ClassCastException here.
                item as LessonChapterInfo.LessonSequenceInfo
                // 一级模块列表：有权限，或任意一个子项为免费时，进入子列表
                var canEnter = item.hasSingleAuth
                if (!canEnter) {
                    // Flattens the grandchildren, so only the second level under the tapped module
                    // is checked; children A(a1, a2) and B(null) give [a1, a2].
                    item.children?.let { group ->
                        val list = mutableListOf<LessonChapterInfo.LessonSequenceInfo>()
                        group.forEach { children ->
                            list.addAll(children.children ?: emptyList())
                        }
                        if (list.isNotEmpty()) {
                            for (data in list) {
                                // The config is read for each item; while it is null, no
                                // grandchild can unlock the module.
                                val config = LessonHub.lessonConfig
                                if (config != null) {
                                    WelderexLogApi.debug(
                                        getLogTag(),
                                        "isShowFreeStudyButton() id=${data.id} free=${config.free}"
                                    )
                                    //课程非整体免费且未授权时，子项在免费列表中即可进入
                                    if (!config.isFree
                                        && !viewModel.isAuthorized
                                        && config.free?.contains(data.id) == true
                                    ) {
                                        canEnter = true
                                        // One free grandchild is enough to enter, so the scan
                                        // stops at the first match.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                if (canEnter) {
                    val intent =
                        Intent(context, LessonUnitSublistActivity::class.java).apply {
                            // Passes the course-level dtype and grant from the view model along
                            // with the tapped module's id (under extra_menu_dtype) and grant.
                            putExtras(
                                bundleOf(
                                    "extra_key_dtype" to viewModel.dtype,
                                    "extra_key_grant" to viewModel.grant,
                                    "extra_menu_dtype" to item.id,
                                    "extra_menu_grant" to item.grant
                                )
                            )
                        }
                    startActivity(intent)
                } else {
                    //无权限不能点击，弹窗提醒购买
                    (activity as? LessonUnitListActivity)?.let {
                        it.showPurchaseDialog(item.grant)
                    }
                }
            }
        }

        val lm = (mViewBinding.recyclerView.layoutManager as LinearLayoutManager)
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.findFirstVisibleItemPosition()
                layoutManager?.findLastVisibleItemPosition()
            }
        })
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * True when [data] is free to study here: the course is not free as a whole, it is not
     * authorised, and the config's free list holds the item's id (the check the menu click makes).
     */
    fun isShowFreeStudyButton2(data: LessonChapterInfo.LessonSequenceInfo): Boolean {
        val config = LessonHub.lessonConfig ?: return false
        return !config.isFree && !viewModel.isAuthorized && config.free?.contains(data.id) == true
    }

    class MenuAdapter(
        inflater: (LayoutInflater, ViewGroup?, Boolean) -> LayoutLessonMenuItemBinding,
        data: List<LessonChapterInfo.LessonSequenceInfo>?
    ) : BaseBindingAdapter<LessonChapterInfo.LessonSequenceInfo>(inflater, data) {

        override fun onBind(
            bindingHolder: BindingViewHolder,
            item: LessonChapterInfo.LessonSequenceInfo
        ) {
            // The holder's binding is cast to the menu item binding, which is what this adapter's
            // inflater creates.
            val binding = bindingHolder.binding as LayoutLessonMenuItemBinding
            WelderexAppUiApi.loadNetImage(
                binding.ivCover,
                item.cover,
                R.drawable.bg_lesson_menu_demo
            )

            val ivLockStatus = binding.ivLockStatus

            // The lock state depends only on hasSingleAuth; the free list used by the click
            // handler plays no part here.
            if (item.hasSingleAuth) {
                ivLockStatus.makeGone()
            } else {
                ivLockStatus.show()
                // The free-trial icon depends on adapter position, not on item data: an
                // unauthorised row at position 0 shows it, and every other unauthorised row shows
                // the lock.
                if (bindingHolder.bindingAdapterPosition == 0) {
                    // 显示 “免费试学”
                    ivLockStatus.setImageResource(R.drawable.icon_menu_free)
                } else {
                    ivLockStatus.setImageResource(R.drawable.icon_menu_lock)
                }
            }
        }
    }
}
