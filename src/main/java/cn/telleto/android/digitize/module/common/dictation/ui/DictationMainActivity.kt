package cn.telleto.android.digitize.module.common.dictation.ui

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityDictationMainBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.common.dictation.vm.DictationMainViewModel
import cn.telleto.android.digitize.module.dictation.adapter.DictationLessonAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAccountApi

import welderex.hub.ActionClickListener
import welderex.hub.BindingConfig
import welderex.hub.PreferenceProperty
import welderex.hub.NavigateBackClickListener

/**
 * 默写首页: the lessons of the chosen book (the extra_parent_lesson_id extra, else the stored
 * book), any of which can be selected; the sure button starts a dictation of the selected
 * lessons through DictationSelectModelActivity, or, while there are no lessons, opens the book
 * chooser. A lesson's word count and words open its word list.
 */
class DictationMainActivity : BaseBindingActivity() {
    private var binding: ActivityDictationMainBinding? = null
    private val storedBookId: String by PreferenceProperty("dictation_select_book_id", "")
    private var parentLessonId: String = ""

    val viewModel: DictationMainViewModel by lazy {
        ViewModelProvider(this).get(DictationMainViewModel::class.java)
    }
    private val lessonAdapter: DictationLessonAdapter by lazy { DictationLessonAdapter(true) }

    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_dictation_main, viewModel)

    override fun initViews() {
        binding = dataBinding as? ActivityDictationMainBinding
        val binding = binding ?: return
        binding.tvToolbarTitle.setText(R.string.dictation_main_title)
        binding.ivDictationBack.setOnClickListener(NavigateBackClickListener(this))
        binding.rvCourse.layoutManager = LinearLayoutManager(this)
        binding.rvCourse.adapter = lessonAdapter
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_dictation_word_list_empty, binding.rvCourse, false)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips)?.setText(R.string.dictation_lesson_list_empty_hint)
        lessonAdapter.setEmptyView(emptyView)
        lessonAdapter.lessonLookup = { lessonId -> viewModel.getMemorizeInfo(lessonId, false) }
        lessonAdapter.onItemSelected = { updateSureButton() }
        lessonAdapter.onDone = { updateSureButton() }
        lessonAdapter.setOnItemChildClickListener { _, _, position ->
            val lesson = viewModel.getMemorizeInfo(lessonAdapter.data[position], false) ?: return@setOnItemChildClickListener
            startActivityForResult(Intent(this, DictationWordListActivity::class.java).apply {
                putExtra("extra_lesson_id", lesson.id)
                putExtra("extra_lesson_name", lesson.title)
                putExtra(DictationSelectModelActivity.EXTRA_PARENT_LESSON_ID, parentLessonId)
            }, 4097)
        }
        binding.btnSure.setOnClickListener(ActionClickListener(this, 1))
        viewModel.dictationLiveData.observe(this) { ids ->
            @Suppress("UNCHECKED_CAST")
            lessonAdapter.setNewData((ids as? List<String>)?.let { ArrayList(it) })
            updateSureButton()
        }
    }

    override fun initData() {
        parentLessonId = intent.getStringExtra(DictationSelectModelActivity.EXTRA_PARENT_LESSON_ID) ?: storedBookId
        loadLessons()
    }

    /** Reloads the lessons; nothing is loaded while no book has been chosen. */
    private fun loadLessons() {
        lessonAdapter.selectedUnits.clear()
        if (parentLessonId.isNotEmpty()) {
            viewModel.getLessonIdList(parentLessonId)
        } else {
            updateSureButton()
        }
    }

    /** Without lessons (no book chosen, or a book with none) the button offers the book chooser. */
    private fun updateSureButton() {
        val hasLessons = lessonAdapter.data.isNotEmpty()
        binding?.btnSure?.setText(if (hasLessons) R.string.dictation_start else R.string.dictation_select_book)
        binding?.btnSure?.isEnabled = !hasLessons || lessonAdapter.selectedUnits.isNotEmpty()
    }

    /**
     * Opens the book chooser while there are no lessons (it starts this page again with the
     * chosen book); else starts the dictation of the selected lessons, logged-out users being
     * sent to sign in.
     */
    fun onActionClick() {
        if (lessonAdapter.data.isEmpty()) {
            startActivity(Intent(this, DictationSelectionBookActivity::class.java))
            closePage()
            return
        }
        if (!WelderexAppAccountApi.isLogin()) {
            BaseApplication.openAccountModule(this, null, null, null)
            return
        }
        val lessonIds = ArrayList(lessonAdapter.selectedUnits.mapNotNull { it.id })
        if (lessonIds.isEmpty()) return
        startActivity(Intent(this, DictationSelectModelActivity::class.java).apply {
            putStringArrayListExtra(DictationSelectModelActivity.EXTRA_LESSON_ID_LIST, lessonIds)
            putExtra(DictationSelectModelActivity.EXTRA_PARENT_LESSON_ID, parentLessonId)
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The lesson editor (request 4098) may have removed or renamed lessons.
        if (requestCode == 4098) loadLessons()
        // A lesson's word list (request 4097) hands back its lesson, whose words may have changed.
        if (requestCode == 4097) data?.getStringExtra("extra_lesson_id")?.let {
            viewModel.getMemorizeInfo(it, true)
            lessonAdapter.notifyDataSetChanged()
        }
    }
}
