/*
 * Base for exam fragments that share one activity-scoped ExamQuizViewModel. That model is resolved
 * lazily and exposed through three accessors that all return the same instance. The class can also
 * embed a word detail fragment, keyed by uwid, into a child container.
 */
package cn.telleto.android.digitize.module.exam.fragment

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import welderex.hub.ExamQuizViewModel

/**
 * 自检模块基础Fragment
 * 封装自检相关的通用操作
 */
abstract class ExamBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {

    /**
     * 获取自检ViewModel
     *
     * 懒加载，通过getActivityViewModel获取
     */
    private val viewModelLazy by lazy {
        // The lookup waits until first access and is then cached for the lifetime of this fragment
        // object.
        getActivityViewModel(ExamQuizViewModel::class.java)
    }

    fun getExamViewModel(): ExamQuizViewModel = viewModelLazy

    /** The same activity-scoped quiz ViewModel, under the names the fragments and their listeners use. */
    val parentViewModel: ExamQuizViewModel get() = viewModelLazy
    val quizViewModel: ExamQuizViewModel get() = viewModelLazy

    /**
     * 显示单词详情界面
     */
    fun showWordDetail(containerId: Int, uwid: String) {
        // The detail fragment receives the uwid under extra_page_uwid, the key that
        // ExamTestDetailCardFragment also reads.
        addChildFragment(
            containerId, ExamWordDetailFragment().apply {
                arguments = bundleOf(
                    "extra_page_uwid" to uwid
                )
            }
        )
    }

    /**
     * Marked final, so subclasses cannot change it; it only delegates to the superclass.
     */
    final override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint()
    }
}
