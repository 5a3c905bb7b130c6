/*
 * Shows one word's card. It reads the uwid argument, stores it on this fragment's
 * ExamQuestionViewModel and refreshes its collection state. It then embeds the word detail into
 * fl_exam_selection_web and sets showMaster from the shared quiz model's indexKey.
 */
package cn.telleto.android.digitize.module.exam.fragment

import cn.telleto.android.digitize.databinding.FragmentExamDetailCardBinding
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ExamQuestionViewModel

/**
 * 自检详情仿牌Fragment
 * 显示单个单词的仿牌内容
 */
class ExamTestDetailCardFragment : ExamBaseFragment<ExamQuestionViewModel, FragmentExamDetailCardBinding>() {

    override fun getLayoutId() = R.layout.fragment_exam_detail_card

    override fun loadData5() {
        // Without an extra_page_uwid string, nothing loads and nothing is posted.
        val uwid = requireArguments().getString("extra_page_uwid") ?: return
        viewModel.uwid = uwid
        viewModel.refreshCollectionState()
        showWordDetail(R.id.fl_exam_selection_web, uwid)

        // 当前书不在营书单中时显示
        viewModel.showMaster.postValue(
            !ExamIndexViewModel.isInCampBookList(getExamViewModel().indexKey)
        )
    }

    override fun bindViews() {
        dataBinding.vm = viewModel
        // ClickHandler has no members.
        dataBinding.click = ClickHandler()
    }

    fun afterBinding() {
    }

    /**
     * 点击事件处理器
     */
    inner class ClickHandler {
    }
}
