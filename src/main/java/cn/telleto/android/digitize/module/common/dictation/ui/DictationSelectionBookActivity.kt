/*
 * Shows a grid of dictation books and keeps the chosen book id in a preference. initData starts a
 * background load through DictationListLoader with the stored id and puts each result from
 * memorizeDictLiveData into the adapter. initViews sizes the grid by device form, adds a hint
 * header and wires up item clicks. When the version dialog reports a selection, a logged-in user's
 * book id is stored and DictationMainActivity is opened with it, and then this page closes.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityCommonDictationSelectionBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.dictation.adapter.DictationBookAdapter
import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectBottomDialog
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.BackClickListener
import welderex.hub.BindingConfig
import welderex.hub.DialogHelper
import welderex.hub.DictationBookClickListener
import welderex.hub.DictationListLoader
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.HeaderSpanSizeLookup
import welderex.hub.PreferenceProperty
import welderex.hub.ScreenUtils
import welderex.hub.StudyBookViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictationSelectionBookActivity : BaseBindingActivity() {
    var binding: ActivityCommonDictationSelectionBinding? = null
    val viewModel by lazy { getViewModel(StudyBookViewModel2::class.java) }
    val bookAdapter by lazy { DictationBookAdapter() }
    val versionDialog by lazy { BookVersionSelectBottomDialog().apply { setCancelable(true) } }

    /**
     * Saved under the key "dictation_select_book_id", so the last chosen book outlives this page;
     * the loader reads it and the version callback overwrites it.
     */
    var parentLessonId by PreferenceProperty("dictation_select_book_id", "")

    /**
     * Passes bookAdapter as binding parameter 2 so the layout can attach it to the list.
     */
    override fun getBindingConfig(): BindingConfig? = BindingConfig(R.layout.activity_common_dictation_selection, viewModel).apply { addBindingParam(2, bookAdapter) }

    override fun initData() {
        // Runs on the IO dispatcher inside viewModelScope, so the load is cancelled when the
        // ViewModel is cleared; its results reach the UI through the observer below.
        viewModel.viewModelScope.launch(Dispatchers.IO) { DictationListLoader(viewModel, parentLessonId).load() }
        viewModel.toolbarConfigLiveData.postValue(BaseToolbarConfig().apply {
            title.set(getString(R.string.school_book_select))
            backClickListener = BackClickListener(this@DictationSelectionBookActivity, 0)
        })

        // The observer is tied to this activity's lifecycle, and each emission replaces the
        // adapter's whole data set.
        viewModel.memorizeDictLiveData.observe(this) {
            bookAdapter.setNewData(it)
        }
    }

    override fun initViews() {
        binding = dataBinding as? ActivityCommonDictationSelectionBinding
        if (binding == null) return
        binding?.run {
            val isTablet = BaseApplication.getInstance().isLandscapeTablet()
            // Landscape tablets get 7 columns, portrait tablets 5 and everything else 3.
            val spanCount = if (isTablet) 7 else if (BaseApplication.getInstance().isPortraitTablet()) 5 else 3
            rvBook?.layoutManager = GridLayoutManager(currentActivity, spanCount).apply {
                // Built with the same spanCount as the grid, so the lookup and the layout agree on
                // the column count.
                spanSizeLookup = HeaderSpanSizeLookup(this@DictationSelectionBookActivity, spanCount)
            }
            // The spacing values are 8dp and 12dp, converted to pixels for the current screen.
            rvBook?.addItemDecoration(GridSpacingItemDecoration(ScreenUtils.dpToPx(currentActivity, 8f), ScreenUtils.dpToPx(currentActivity, 12f)))
        }
        bookAdapter.setHeaderView(TextView(this).apply {
            val headView1Size = WelderexAppUiApi.dip2px(28f)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headView1Size).apply {
                layoutParams = this
            }
            text = getString(R.string.book_select_top_hint)
            gravity = Gravity.CENTER_VERTICAL
            textSize = 12f
            setTextColor(ContextCompat.getColor(this@DictationSelectionBookActivity, R.color.font_color_hint))
        })
        // Item clicks go to DictationBookClickListener, which is given this activity.
        bookAdapter.setOnItemClickListener(DictationBookClickListener(this))
        // A user who is not logged in only sees the sign-in dialog, and this page stays open.
        versionDialog.onVersionSelected = {
            if (!WelderexAppAccountApi.isLogin()) {
                DialogHelper.showCommonDialog(currentActivity, R.string.memorize_after_sign_on, R.string.sign_on_now) { }
            } else {
                it.bookId?.also { bookId ->
                    parentLessonId = bookId
                    val intent = Intent(this, DictationMainActivity::class.java)
                    // This literal key has the same value as
                    // DictationSelectModelActivity.EXTRA_PARENT_LESSON_ID.
                    intent.putExtra("extra_parent_lesson_id", bookId)
                    startActivity(intent)
                }
                // Runs even when bookId is null, so a logged-in selection always closes the page,
                // with or without opening DictationMainActivity.
                closePage()
            }
        }
    }
}
