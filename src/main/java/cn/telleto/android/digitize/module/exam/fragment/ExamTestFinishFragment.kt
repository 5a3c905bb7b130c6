/*
 * A post-exam fragment that inflates the empty activity_empty layout and has no view binding or
 * data loading.
 */
package cn.telleto.android.digitize.module.exam.fragment

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 自检结束之后的界面（空布局）
 */
class ExamTestFinishFragment : BaseFragment() {
    override fun getLayoutResId(): Int = R.layout.activity_empty
    override fun bindViews() {

    }

    override fun loadData5() {

    }
}
