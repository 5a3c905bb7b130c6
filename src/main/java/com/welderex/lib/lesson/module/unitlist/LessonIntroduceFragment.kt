package com.welderex.lib.lesson.module.unitlist

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.lib.lesson.databinding.FragmentLessonIntroduceBinding
import welderex.hub.LessonDownloadViewModel
import kotlinx.coroutines.launch

/**
 * 模块介绍页面: shows the course intro banner (the chapter info's introduce_banner) through
 * [CoverImageLoader], which caches the image and falls back to the default module cover.
 */
class LessonIntroduceFragment : AppBaseViewBindingFragment<FragmentLessonIntroduceBinding>() {

    /** Shared with the unit list activity, which posts the intro banner once the chapter info loads. */
    private val viewModel: LessonDownloadViewModel by activityViewModels()

    override fun initObserver() {
        viewModel.introBanner.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrEmpty()) {
                // load() touches the views after its download, so it runs on the main-thread scope.
                lifecycleScope.launch {
                    CoverImageLoader(url, this@LessonIntroduceFragment).load()
                }
            }
        }
    }
}
