/*
 * Shows the questions screen from R.layout.activity_questions, titles its toolbar with
 * R.string.study_my_question and reads nothing from the intent.
 */
package cn.telleto.android.digitize.module.collection.ui

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class QuestionsActivity: BaseActivity() {
    override fun getLayoutRes()      = R.layout.activity_questions
    override fun initViews()         {
        toolbarTitle.text = getString(R.string.study_my_question)
    }
    override fun readIntentAndShow() {
    }

}
