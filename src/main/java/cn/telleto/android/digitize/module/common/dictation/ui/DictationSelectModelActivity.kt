/*
 * Lets the user pick a dictation mode before dictation starts. It reads the lesson id list and the
 * parent lesson id from the launching intent. It sets up the toolbar and the three mode entries in
 * initViews, then fills the parent and student labels in initData. When a mode is chosen, it hands
 * all three values to DictationPlayActivity under the same extra keys and closes itself.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.databinding.ActivityDictationSelectModelBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.BindingConfig
import welderex.hub.BackClickListener
import welderex.hub.ParentClickListener
import welderex.hub.ScreenClickListener
import welderex.hub.ScreenUtils
import welderex.hub.SelectModelViewModel
import welderex.hub.StudentsClickListener

/**
 * 选择听写模式的页面
 */
class DictationSelectModelActivity : BaseBindingActivity() {

    /**
     * Stays null until initViews casts dataBinding; every later use goes through safe calls, so a
     * failed cast leaves the page without its bindings.
     */
    var binding: ActivityDictationSelectModelBinding? = null

    private val viewModel by lazy { getViewModel(SelectModelViewModel::class.java) }
    
    /**
     * Read lazily from the launching intent and passed on unchanged by startDictation; it is null
     * if the caller sent no list.
     */
    private val lessonIdList by lazy { 
        intent.getStringArrayListExtra(EXTRA_LESSON_ID_LIST) 
    }
    
    private val parentLessonId by lazy { 
        intent.getStringExtra(EXTRA_PARENT_LESSON_ID) 
    }

    companion object {
        const val EXTRA_LESSON_ID_LIST = "extra_lesson_id_list"
        const val EXTRA_PARENT_LESSON_ID = "extra_parent_lesson_id"
        /**
         * Each key is used both to read this page's extras and to write the same values onto the
         * DictationPlayActivity intent.
         */
        const val EXTRA_DICTATION_MODEL = "extra_dictation_model"
    }

    /**
     * Reading viewModel here triggers its lazy creation, so the binding and the toolbar setup
     * share one instance.
     */
    override fun getBindingConfig() = BindingConfig(R.layout.activity_dictation_select_model, viewModel)
    private val startTypeDialog by lazy {
        DictationStartTypeDialog().apply {
            // The model chosen in the dialog goes straight to startDictation.
            onTypeSelected = { model ->
                startDictation(model)
            }
        }
    }

    override fun initViews() {
        ScreenUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_color))
        binding = dataBinding as? ActivityDictationSelectModelBinding
        // Stops the view setup when the layout binding is not of the expected type.
        if (binding == null) return
        binding?.run {
            val toolbarConfig = viewModel.toolbarConfig

            toolbarConfig.postValue(BaseToolbarConfig().apply {
                title.set(getString(R.string.dictation_main_title))
                backClickListener = BackClickListener(this@DictationSelectModelActivity, 0)
            })

            tvDictationParents?.setOnClickListener(ParentClickListener(this@DictationSelectModelActivity, 0))
            tvDictationStudents?.setOnClickListener(StudentsClickListener(this@DictationSelectModelActivity, 0))
            tvDictationScreen?.setOnClickListener(ScreenClickListener(this@DictationSelectModelActivity, 0))
        }
    }

    override fun initData() {
        binding?.run {
            tvDictationParents?.text = WelderexAppStringApi.text2Html(getString(R.string.dictation_parents_model))
            tvDictationStudents?.text = WelderexAppStringApi.text2Html(getString(R.string.dictation_students_model))
        }
    }

    /**
     * 开始听写
     */
    fun startDictation(model: Int) {
        // Starts the play page first and only then closes this one, so the selection page is
        // replaced rather than kept underneath.
        Intent(this, DictationPlayActivity::class.java).apply {
            putStringArrayListExtra(EXTRA_LESSON_ID_LIST, lessonIdList)
            putExtra(EXTRA_PARENT_LESSON_ID, parentLessonId)
            putExtra(EXTRA_DICTATION_MODEL, model)
            startActivity(this)
            this@DictationSelectModelActivity.closePage()
        }
    }

}
