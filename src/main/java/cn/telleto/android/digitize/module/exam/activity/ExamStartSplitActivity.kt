/*
 * Shows a textbook's exam phases in a list under a collapsing app bar, and fades the star row as
 * the bar collapses. initData reads the textbook id and the review flag from the intent. It then
 * shows a loading dialog, loads the phases, sets dataLoaded and hides the dialog. Once dataLoaded
 * is true, each onResume reloads through viewModel.bookId. The observers mark the adapter
 * all-finished, or request known words when the camp is finished.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.telleto.android.digitize.databinding.ActivityExamStartSplitBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.pojo.ExamPhaseInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.android.material.appbar.AppBarLayout
import com.welderex.framework.api.WelderexAppLearningApi

import welderex.hub.ExamPhaseAdapter
import welderex.hub.LessonHub
import welderex.hub.ModuleInfoRepository
import welderex.hub.ScreenUtils

import kotlinx.coroutines.launch

/**
 * 考核分阶段开始页面
 */
class ExamStartSplitActivity : BaseVmDbActivity<ExamIndexViewModel, ActivityExamStartSplitBinding>() {

    /**
     * Built on first access in bindViews, and its click listener receives both the adapter and
     * this activity.
     */
    val adapter by lazy {
        ExamPhaseAdapter(this, R.layout.layout_exam_split_phase_item).also {
            it.itemClickListener = ExamPhaseClickListener(it, this)
        }
    }

    /**
     * Stays false until the first load in initData completes, so an onResume before then starts no
     * reload.
     */
    private var dataLoaded = false

    override fun bindViews() {
        useToolbar = true
        ScreenUtils.setStatusBarColor(this, Color.parseColor("#FF63BFFF"))

        binding.toolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.base_white))
        binding.toolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.font_color_main))
        binding.appbarLayout.addOnOffsetChangedListener(OffsetChangeListener(binding))
        binding.adapter = adapter

        binding.vm = viewModel
        binding.click = ClickHandler()
    }

    inner class ClickHandler

    override fun initData() {
        //上一个页面传入的教材id
        var textbookId = intent.getStringExtra("extra_book_id")
        // The second extra is read only when the first is null or empty.
        if (textbookId.isNullOrEmpty()) {
            textbookId = intent.getStringExtra("extra_textbook_id")
        }

        //是否为复习模式
        viewModel.initialized = intent.getBooleanExtra("extra_is_review_mode", false)

        launch {
            showLoading(R.string.loading, false)

            // If both extras are missing, no load runs, but dataLoaded is still set and the dialog
            // still closes.
            if (textbookId != null) {
                viewModel.loadExamPhasesInfo2(textbookId, true)
            }
            dataLoaded = true
            onDataLoaded()
        }
    }

    private class OffsetChangeListener(val binding: ActivityExamStartSplitBinding) : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // Falls back to a range of 1 when the app bar is null. Example: offset -140 over a
            // range of 200 gives 0.7 and alpha 0.3, while -100 gives 0.5 and alpha 1.
            val maxOffset = (appBarLayout?.totalScrollRange ?: 1).toFloat()
            val ratio = Math.abs(verticalOffset) / maxOffset

            if (ratio >= 0.7) {
                binding.llTopStars.alpha = 1 - ratio
            } else {
                binding.llTopStars.alpha = 1f
            }
        }
    }

    override fun observeViewModel() {
        viewModel.examPhases.observe(this, Observer { examList ->
            //只有所有阶段都已完成时，才标记为全部完成
            if (examList.any { !it.finished }) {
                return@Observer
            }
            adapter.allFinished = true
            adapter.notifyDataSetChanged()
        })

        viewModel.isCheckinCampFinished.observe(this, Observer { finished ->
            if (!finished) {
                return@Observer
            }
            // While the view model reports loading, no known-words request is made.
            if (viewModel.isLoading) {
                return@Observer
            }
            viewModel.loadKnownWords(ExamStartCallback(this))
        })
    }

    /** The first load is done: the loading dialog shown before it closes. */
    fun onDataLoaded() = hideLoading()

    override fun onResume() {
        super.onResume()

        //如果已经加载过数据，则每次onResume重新加载数据
        if (dataLoaded) {
            // Reloads by the view model's bookId rather than the intent extra, and with false
            // instead of true; a null bookId skips the reload.
            viewModel.bookId?.let { textbookId ->
                launch {
                    viewModel.loadExamPhasesInfo2(textbookId, false)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exam_start_split
    }

    companion object {

        fun reportPhaseClick(activity: ExamStartSplitActivity, item: ExamPhaseInfo) {
            val lessonId = item.id
            // Module info is fetched before the lesson id check, and its fields are passed on
            // null-safe.
            val moduleInfo = ModuleInfoRepository.loadModuleIntroInfo("5031", null)
            if (!lessonId.isNullOrEmpty()) {
                // The record uses the video uwid when present, otherwise the lesson id.
                WelderexAppLearningApi.addLearningRecord(activity.viewModel.bookId ?: "8221",
                        "3",
                        item.videoUwid ?: lessonId)
                LessonHub.openModuleLesson(activity.pageSource, moduleInfo?.dtype, moduleInfo?.grant, lessonId, moduleInfo?.id,
                        moduleInfo?.cover, moduleInfo?.title, moduleInfo?.subtitle)
            }
        }

    }
}
