// The microlesson's exercise page: opened from the lesson list with the lesson's exercisesId, module dtype and title.
package cn.telleto.android.digitize.module.home.ui

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseActivity
import com.welderex.log.api.WelderexLogApi

/**
 * Shows the exercise set's title. Nothing in the tree holds exercise sets or a request for them,
 * so the page shows no questions; it answers RESULT_OK so the list refreshes the lesson states.
 */
class LessonPaperActivity : BaseActivity() {

    companion object {
        const val EXTRA_TITLE = "extra_title"
    }

    override fun initView() {
        val exercisesId = intent.getStringExtra("exercisesId")
        val dtype = intent.getStringExtra("key_module_dtype")
        WelderexLogApi.info(getLogTag(), "exercisesId=$exercisesId dtype=$dtype")
        setContentView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        setResult(Activity.RESULT_OK)
    }
}
