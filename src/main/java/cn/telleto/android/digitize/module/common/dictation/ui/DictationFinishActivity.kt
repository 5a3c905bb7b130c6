/*
 * Shows the summary page after a dictation ends. Lesson ids, parent lesson, mode and wrong words
 * come from the launching intent, and WordAudioViewModel loads the words. Each change of its
 * progress value refills the word list and the count texts. That observer reads isModelScreen and
 * binding, which initView sets. Buttons share the page as an image, share it with a QR footer, end
 * the dictation or restart it, and the end and restart buttons close this page.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.databinding.ActivityCommonDictationFinishBinding
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.module.dictation.adapter.DictationCompositeWordAdapter
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppStringApi

import welderex.hub.BindingConfig
import welderex.hub.DialogHelper
import welderex.hub.DictationFinishItemClickListener
import welderex.hub.DictationSyncStore
import welderex.hub.ImageTools
import welderex.hub.UiUtils
import welderex.hub.WordAudioViewModel
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @file    : DictationFinishActivity.kt
 */
class DictationFinishActivity : BaseBindingActivity() {
    private val lessonIdList by lazy { intent.getStringArrayListExtra("extra_lesson_id_list") }
    private val parentLessonId by lazy { intent.getStringExtra("extra_parent_lesson_id") }
    /**
     * Falls back to mode 101 when the extra is missing. Only mode 103 switches the page to showing
     * correct and wrong counts.
     */
    private val dictationModel by lazy { intent.getIntExtra("extra_dictation_model", 101) }
    private val dictationAchievementCount by lazy { intent.getIntExtra("extra_dictation_achievement_count", 0) }
    /**
     * May be null. Every count below treats a null list as zero wrong words.
     */
    private val errorList by lazy { intent.getStringArrayListExtra("extra_dictation_error_list") }
    private var isModelScreen: Boolean = false
    var binding: ActivityCommonDictationFinishBinding? = null
    val viewModel by lazy { getViewModel(WordAudioViewModel::class.java) }
    val wordAdapter by lazy { DictationCompositeWordAdapter() }
    var shareBottomGroup: ViewGroup? = null
    var qrCodeView: ImageView? = null


    override fun loadData() {
        // A missing error list becomes an empty list, so the adapter always gets a non-null list
        // of wrong words.
        wordAdapter.wrongWordStrings = errorList ?: ArrayList<String>()
        viewModel.apply {
            (lessonIdList as? MutableList<String>)?.let { history.addAll(it) }
            // Word loading runs on the IO dispatcher in the view model's scope. The texts here
            // change only through the progress observer below, not from this call directly.
            viewModelScope.launch(Dispatchers.IO) { getWordList(this@apply, parentLessonId) }
            // it is the total word count. For example, with 20 words and 3 entries in errorList,
            // mode 103 shows 17 correct and 3 wrong.
            progress.observe(this@DictationFinishActivity) {
                wordAdapter.setNewData(results as MutableList<MultiItemEntity>)
                // The extra error tips appear only in mode 103. Otherwise an empty string fills
                // that slot of the total-count text.
                val dictationModelTips = if (isModelScreen) getString(R.string.dictation_finish_error_tips) else ""
                binding?.tvDictationTotalCount?.text = WelderexAppStringApi.text2Html(
                    getString(
                        R.string.dictation_finish_total_count,
                        it,
                        dictationModelTips
                    )
                )
                // In model 103 the counts of correct and wrong words are shown instead of the check tips
                binding?.tvFinishCorrect?.text =
                    if (!isModelScreen) getString(R.string.dictation_finish_check_tips)
                    else getString(
                        R.string.dictation_finish_statistical_count,
                        it - (errorList?.size ?: 0),
                        errorList?.size ?: 0
                    )
                // The text is white in mode 103 and color_fdc800 in any other mode.
                binding?.tvFinishCorrect?.setTextColor(ContextCompat.getColor(this@DictationFinishActivity,
                    if (isModelScreen) R.color.base_white else R.color.color_fdc800))
            }



        }
    }

    override fun initView() {
        // Set here from the intent, before the progress observer in loadData reads it.
        isModelScreen = dictationModel == 103
        UiUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.color_3db0fe)
        )
        binding = dataBinding as? ActivityCommonDictationFinishBinding
        // If the data binding is not of this type, no click handlers are installed.
        if (binding == null) return
        wordAdapter.setOnItemChildClickListener(DictationFinishItemClickListener(this))
        binding?.tvDictationShare?.setThrottledClickListener(300L) {

            // The finish layout is captured when the button is clicked, so the bitmap shows the
            // list as it is at that moment.
            val bitmap = ImageTools.BitmapUtils.viewToBitmap(binding?.clDictationFinish)
            DialogHelper.showShareContentWithBitmap(this, "d", bitmap)
        }
        binding?.tvDictationSharePyq?.setThrottledClickListener(300L) {
            // The loading indicator is shown before the footer is prepared and the share job
            // starts.
            showLoading(R.string.loading, true)
            // The share footer views are looked up and prepared only once
            if (shareBottomGroup == null) {
                shareBottomGroup = binding?.root?.findViewById(R.id.rl_share_bottom)
                qrCodeView = shareBottomGroup?.findViewById(R.id.iv_qrcode)
                shareBottomGroup?.findViewById<View>(R.id.tv_recommend_title)?.setVisible(true)
                shareBottomGroup?.findViewById<View>(R.id.tv_recommend_def)?.setVisible(true)
                shareBottomGroup?.findViewById<TextView>(R.id.tv_recommend_def)?.setText(R.string.click_qrcode_anim)
            }
            // The share content is built on the main thread (it reads and draws the page's views)
            // after the loading indicator is shown.
            launch { showDictationFinishShareContent() }
        }
        binding?.tvDictationEnd?.setThrottledClickListener(300L) {
            // For the collection parent id, the collection lessons are cleared instead of opening
            // the dictation main page. The page closes in both cases.
            if (parentLessonId != "kc_collection") {
                startActivity(Intent(this, DictationMainActivity::class.java))
            }else {
                DictationSyncStore.deleteDictationCollectionLessons()
            }
            closePage()
        }
        binding?.tvDictationRestart?.setThrottledClickListener(300L) {
            // Only the lesson ids, parent lesson and mode are passed on. The error list is not, so
            // the new run starts without this run's wrong words.
            startActivity(Intent(this, DictationPlayActivity::class.java).apply {
                putStringArrayListExtra(
                    "extra_lesson_id_list",
                    lessonIdList
                )
                putExtra("extra_parent_lesson_id", parentLessonId)
                putExtra("extra_dictation_model", dictationModel)
            })
            closePage()
        }
    }

    // QR code, page capture and the share job are done by DictationFinishSetup.
    private fun kotlinx.coroutines.CoroutineScope.showDictationFinishShareContent() =
        welderex.hub.DictationFinishSetup(this@DictationFinishActivity).setUp(this)

    /**
     * The layout gets the same viewModel and wordAdapter that loadData fills, so the list it shows
     * is the one this page updates.
     */
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_common_dictation_finish, viewModel).apply {
            addBindingParam(82, wordAdapter)
        }
}
