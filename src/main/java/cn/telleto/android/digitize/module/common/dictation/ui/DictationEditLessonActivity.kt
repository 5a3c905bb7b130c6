/*
 * Lists the lessons of the book whose id is kept in a preference, and lets the user pick some and
 * delete them. initData reads that id: if it is empty the list is cleared, and otherwise the
 * selection is reset and a LoadMemorizeDictInfoJob loads the lessons on the IO dispatcher.
 * initViews wires the adapter's selection callbacks to updateSureButton, so the delete button
 * follows the list and the selection. The delete button opens account login, or the confirmation
 * dialog if the user is logged in. The dialog's DeleteConfirmHandler gets this activity, which
 * exposes selectionState and a static updateSureButton to it.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityDictationMainBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.dictation.adapter.DictationLessonAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi

import welderex.hub.BindingConfig
import welderex.hub.ClickHandler
import welderex.hub.DeleteConfirmHandler
import welderex.hub.DialogHelper
import welderex.hub.DictationLessonViewModel
import welderex.hub.LoadMemorizeDictInfoJob
import welderex.hub.PreferenceProperty
import welderex.hub.ScreenUtilsHolder
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class DictationEditLessonActivity : BaseBindingActivity() {
    private var headerView: ViewGroup? = null
    private var binding: ActivityDictationMainBinding? = null
    /**
     * Cache for findCachedView; a lookup that returns null is not stored, so a missing id goes
     * back to findViewById on each call.
     */
    private val viewCache13 = linkedMapOf<Int, View>()
    /**
     * Backed by a preference with an empty default; an empty id makes initData show the empty list
     * instead of loading.
     */
    private val parentLessonId: String by PreferenceProperty("dictation_select_book_id", "")
    val viewModel: DictationLessonViewModel by lazy { getViewModel(DictationLessonViewModel::class.java) }
    /**
     * Passing true makes the adapter selectable; the same instance is bound to the layout,
     * receives the callbacks and holds selectedUnits.
     */
    private val lessonAdapter: DictationLessonAdapter by lazy { DictationLessonAdapter(true) }

    override fun findCachedView(id: Int): View? {
        var view = viewCache13[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache13[id] = view
            }
        }
        return view
    }

    /**
     * Builds viewModel lazily on first use, so the view model exists before the layout is bound.
     */
    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_dictation_main, viewModel).apply {
        // data-binding variable id of the lesson adapter
        addVariable(2, lessonAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelderexAppAccountApi.getCurrentLoginUserUid()
        ScreenUtilsHolder.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_3aafff))
    }

    override fun initData() {
        if (parentLessonId.isEmpty()) {
            showEmptyView()
            return
        }
        // Clears any earlier selection before reloading, so the button is not enabled by stale
        // units.
        lessonAdapter.selectedUnits.clear()
        val lessonId = parentLessonId
        viewModel.parentDictId = lessonId
        // The job runs in viewModelScope, so it is cancelled together with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadMemorizeDictInfoJob(viewModel, lessonId).run() }
    }

    override fun initViews() {
        binding = dataBinding as? ActivityDictationMainBinding
        // Without the generated binding no views or listeners are set up.
        if (binding == null) return

        binding?.btnSure?.setText(getString(R.string.delete))
        binding?.btnSure?.setBackgroundResource(R.drawable.drawable_dictation_delete_indicator)

        binding?.tvToolbarTitle?.setText(getString(R.string.lesson_title_edit))

        binding?.ivDictationBack?.setOnClickListener(ClickHandler(this, 0))

        lessonAdapter.onItemSelected = {
            updateSureButton()
        }

        lessonAdapter.onDone = {
            updateSureButton()
        }

        // Resolves a unit uid to its memorize info through the view model, passing false.
        lessonAdapter.lessonLookup = { unitUid ->
            viewModel.getMemorizeInfo(unitUid, false)
        }

        // The header is added only when the list view exists.
        if (binding?.rvCourse != null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.header_dictation_edit_lesson, binding?.rvCourse, false) as ViewGroup
            lessonAdapter.addHeaderView(headerView)
        }

        // Inflated against rvCourse for its layout params but not attached; the adapter shows it
        // when its data is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_dictation_word_list_empty, binding?.rvCourse, false)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips)?.setText(R.string.dictation_lesson_list_empty_hint)
        lessonAdapter.setEmptyView(emptyView)

        // Deleting lessons requires a logged-in account
        binding?.btnSure?.setThrottledClickListener(300L) {
            // A user who is not logged in is sent to the account module and no dialog is shown.
            if (!WelderexAppAccountApi.isLogin()) {
                BaseApplication.prepareAccountLogin()
                WelderexAccountModuleApi.openWelderexAccountModule(this, null, null, null, false)
            } else {
                DialogHelper.showCommonDialogTwoTitles(this, R.string.title_prompt, R.string.dictation_delete_lesson_tips, R.string.title_delete, DeleteConfirmHandler(this))
            }
        }
        // These calls run last in initViews, so title_delete is the button text the user sees.
        binding?.btnSure?.setText(R.string.title_delete)
        binding?.btnSure?.setBackgroundResource(R.drawable.drawable_dictation_delete_indicator)
    }

    /** No book is chosen: the list is emptied, so the adapter shows its empty view. */
    private fun showEmptyView() {
        lessonAdapter.setNewData(null)
        updateSureButton()
    }

    /** The lesson list's selection (its selectedUnits), for the delete confirmation. */
    fun selectionState(): DictationLessonAdapter = lessonAdapter

    /**
     * Shows the button only when the list has rows, and enables it only when a unit is selected;
     * for example, three lessons with none selected give a visible but disabled button.
     */
    private fun updateSureButton() {
        binding?.btnSure?.setVisible(lessonAdapter.data.isNotEmpty())
        binding?.btnSure?.isEnabled = lessonAdapter.selectedUnits.isNotEmpty()
    }

    companion object {
        /** Refreshes [activity]'s sure (delete) button, for the delete confirmation. */
        fun updateSureButton(activity: DictationEditLessonActivity) = activity.updateSureButton()
    }
}
