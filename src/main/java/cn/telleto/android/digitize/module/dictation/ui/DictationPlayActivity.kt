/*
 * Runs a dictation session in one of three modes, chosen by an intent integer. 101 plays one word
 * at a time with a Next button. 102 shows the word list with a play/pause loop. 103 has the
 * learner write or type each word and then checks it. setupToolbar sets the view model's mode and
 * starts loading words on an IO coroutine, and observeData redraws the screen from the view
 * model's LiveData. The buttons drive playback through stopAndReset and finishIfDone, with the
 * view model's remainingWords and playedWords deciding progress and the end. Once remainingWords
 * is empty, finishIfDone saves records and opens the result page with the mistakes gathered in
 * errorList.
 */
package cn.telleto.android.digitize.module.dictation.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityCommonDictationPlayBdBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity
import cn.telleto.android.digitize.module.dictation.adapter.DictationCompositeWordAdapter
import cn.telleto.android.digitize.module.dictation.vm.getWordList
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.InputChipInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.DictTestKeyboard
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DatabaseHolder
import welderex.hub.DialogHelper
import welderex.hub.DictationLogContext
import welderex.hub.DictationPlayClickListener
import welderex.hub.DictationViewModel
import welderex.hub.HandwritingListener
import welderex.hub.InputUnderlineAdapter
import welderex.hub.StringHelper
import welderex.hub.applyFont
import welderex.hub.setThrottledClickListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements OnKeyTypeListener so the on-screen exam keyboard sends its keys to onKeyType.
 */
class DictationPlayActivity : BaseVmDbActivity<DictationViewModel, ActivityCommonDictationPlayBdBinding>(),
    DictTestKeyboard.OnKeyTypeListener {

    /**
     * May be null. It is passed to getWordList and forwarded unchanged to the result page.
     */
    private val lessonIdList: java.util.ArrayList<String>? by lazy {
        intent.getStringArrayListExtra("extra_lesson_id_list")
    }

    /**
     * Stored as the view model's lastKey, which finishIfDone writes as parent_lesson_id. When it
     * is missing, an empty string goes to getWordList.
     */
    private val parentLessonId: String? by lazy {
        intent.getStringExtra("extra_parent_lesson_id")
    }

    // 101：单词播放，102：家长播放（单词列表），103：手写
    val dictationModel: Int by lazy {
        // Defaults to 101 when the extra is absent. Any value other than 101, 102 or 103 matches
        // no branch of the mode switches, so no mode-specific wiring happens.
        intent.getIntExtra("extra_dictation_model", 101)
    }

    /**
     * Used only in mode 102. Its data is filled once from selectedUwids in observeData.
     */
    val wordAdapter: DictationCompositeWordAdapter by lazy {
        DictationCompositeWordAdapter()
    }

    /**
     * Three frames handed to setDrawableArr on the sound button in modes 101 and 103.
     */
    private val pronounceIcons = intArrayOf(
        R.drawable.ic_pronounce_1, R.drawable.ic_pronounce_2, R.drawable.ic_pronounce_3
    )

    override fun getBindingConfig(): Int = R.layout.activity_common_dictation_play_bd

    override fun setupToolbar() {
        viewModel.toolbarConfig.apply {
            title.set(getString(R.string.dictation_main_title))
            setBackClickListener { finish() }
            drawableBtnOne.value = ResourcesCompat.getDrawable(resources, R.drawable.ic_bdc_set, null)
            drawableBtnOneClick.value = { _: View ->
            }
            drawableBtnOneVisible.set(true)
        }.also { viewModel.toolbarConfigLiveData.postValue(it) }

        // Mode and lastKey are set on the view model before the load coroutine is launched.
        viewModel.setMode(dictationModel)
        val lessonCtxDb = viewModel
        val lessonIdListCtx = lessonIdList
        val parentLessonIdCtx = parentLessonId
        lessonCtxDb.lastKey = parentLessonIdCtx
        // Launched in viewModelScope on Dispatchers.IO, so it runs off the main thread and is tied
        // to the view model's lifetime rather than the activity's.
        lessonCtxDb.viewModelScope.launch(Dispatchers.IO) {
            lessonCtxDb.getWordList(lessonIdListCtx, parentLessonIdCtx.orEmpty())
        }
    }

    override fun setupViews() {
        binding.vm = viewModel
        binding.wordAdapter = wordAdapter
        binding.wordUnderlineAdapter = recognizer
        binding.click = ClickHandler()

        //下一个
        binding.tvNext?.let { btn ->
            btn.setThrottledClickListener(300L) {
                // If no words remain, finishIfDone saves and leaves the page. Otherwise
                // stopAndReset cancels the running job and starts playback again with currentWord
                // cleared.
                if (!finishIfDone(this)) {
                    stopAndReset(this)
                }
            }
        }


        //播放（单词）
        binding.ivPlaySound?.let { btn ->
            btn.setThrottledClickListener(300L) {
                // Replays the view model's current word. The same call is wired to the handwriting
                // screen's sound button below.
                viewModel.playSound3(viewModel.currentWord, null)
            }
        }

        //播放（单词）
        binding.ivScreenPlaySound?.let { btn ->
            btn.setThrottledClickListener(300L) {
                viewModel.playSound3(viewModel.currentWord, null)
            }
        }

        binding.tvStudentsIdentifyModel?.let { btn ->
            btn.setThrottledClickListener(300L) {
            }
        }

        binding.tvParentsPlay?.let { btn ->
            btn.setThrottledClickListener(300L) {
                // Toggles the loop. Pausing cancels playJob and resuming calls startPlayback. The
                // label and colour then follow the new state: the suspend text on color_ff5e4d
                // while looping, the continue text on color_3aafff while paused.
                if (!finishIfDone(this)) {
                    if (viewModel.loopEnabled) {
                        viewModel.loopEnabled = false
                        viewModel.playJob?.cancel()
                    } else {
                        viewModel.loopEnabled = true
                        viewModel.startPlayback()
                    }
                    binding.tvParentsPlay?.setText(if (viewModel.loopEnabled) R.string.dictation_suspended_play else R.string.dictation_continue_play)
                    binding.tvParentsPlay?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            if (viewModel.loopEnabled) R.color.color_ff5e4d else R.color.color_3aafff
                        )
                    )
                    binding.tvParentsPlay?.cornerRadius = WelderexAppUiApi.dip2px(26.0f)

                }
            }
        }

        // Only configures the handwriting view in mode 103.
        handwritingSetup()

        binding.keyboardExamInput?.setOnKeyTypeListener(this)

        binding.tvScreenCommit?.let { btn ->
            btn.setThrottledClickListener(300L) {
                binding.handWritingView?.setHint(getString(R.string.dictation_handwrite_hint))

                // getAnswer runs before allAnswered, whose result is taken as whether the answer
                // is correct.
                recognizer.getAnswer()
                val isCorrect = recognizer.allAnswered()
                // isPlayingLiveData holds null while a word is being answered, because the mode
                // 103 word observer posts null. It holds true or false once the answer is
                // committed.
                viewModel.isPlayingLiveData.postValue(isCorrect)

                binding.tvScreenIdentifyContinue?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        if (isCorrect) R.color.color_78d300 else R.color.color_ff6634
                    )
                )
                // The continue button reads as "finish" when no words remain, and its tap goes
                // through finishIfDone.
                binding.tvScreenIdentifyContinue?.setText(if (viewModel.remainingWords.isEmpty()) R.string.dictation_play_finish else R.string.dictation_continue)
                binding.ivCorrectIcon?.setImageResource(if (isCorrect) R.drawable.ic_dictation_correct else R.drawable.ic_dictation_wrong)
                // A wrong answer shows the expected word formatted into dictation_correct_word,
                // with special characters removed.
                binding.tvCorrectTips?.text =
                    if (isCorrect) getString(R.string.dictation_correct_tips) else StringHelper.clearSpecialString(
                        getString(R.string.dictation_correct_word, viewModel.currentWord?.word ?: "")
                    )
                binding.tvCorrectTips?.let { applyFont("font/wys_lwddgjyycd.ttf", it) }
                binding.tvCorrectTips?.setTextColor(
                    ContextCompat.getColor(this, if (isCorrect) R.color.color_7fb538 else R.color.color_ff6634)
                )
                if (!isCorrect) {
                    // The key is dictationLessonId followed by uwid, so lesson "L1" with uwid "42"
                    // gives "L142". This is the same form as the keys of highlightedWords.
                    errorList.add("${viewModel.currentWord?.dictationLessonId}${viewModel.currentWord?.uwid}")
                }
            }
        }

        binding.tvScreenIdentifyContinue?.let { btn ->
            btn.setThrottledClickListener(300L) {
                if (!finishIfDone(this)) {
                    stopAndReset(this)
                }
            }
        }

        // Modes 101 and 103 register their sound button as the view model's audioView. Mode 102
        // instead routes item-child clicks in the list.
        when (dictationModel) {
            101 -> {
                binding.ivPlaySound?.setDrawableArr(pronounceIcons)
                viewModel.audioView = binding.ivPlaySound
            }

            102 -> {
                wordAdapter.setOnItemChildClickListener(DictationPlayClickListener(this))
            }

            103 -> {
                binding.ivScreenPlaySound?.setDrawableArr(pronounceIcons)
                viewModel.audioView = binding.ivScreenPlaySound
            }
        }

    }

    /**
     * Bound to the layout as the click variable and declares no members.
     */
    inner class ClickHandler {

    }

    override fun observeData() {
        // Each countdown emission refreshes the remaining-word count and the play settings text.
        // In mode 102 the list is filled only while the adapter is empty, so later emissions keep
        // the existing rows.
        viewModel.countdownValue.observe(this) {
            binding.tvWordCount?.text =
                getString(R.string.dictation_tips_word_count, viewModel.remainingWords.size)
            binding.tvConfig?.text = getString(
                R.string.dictation_config_tips, viewModel.configPlayNum, viewModel.configPlayTime
            )

            if (dictationModel == 102 && wordAdapter.data.isEmpty()) {
                wordAdapter.setNewData(viewModel.selectedUwids)
            }

        }
        viewModel.currentWordLiveData.observe(this) { dWord ->
            when (dictationModel) {

                101 -> {
                    binding.tvNext?.setText(if (viewModel.remainingWords.isEmpty()) R.string.dictation_play_finish else R.string.dictation_next)
                    updateProgressText(this) //更新进度文本
                }

                102 -> {
                    // When no words remain, the parent button turns blue with the finish text.
                    // Otherwise it shows the suspend text in red.
                    binding.tvParentsPlay?.setText(if (viewModel.remainingWords.isEmpty()) R.string.dictation_play_finish else R.string.dictation_suspended_play)
                    binding.tvParentsPlay?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            if (viewModel.remainingWords.isEmpty()) R.color.color_3aafff else R.color.color_ff5e4d
                        )
                    )
                    binding.tvParentsPlay?.cornerRadius = WelderexAppUiApi.dip2px(26.0f)

                    // The first emission has no previous word, so the incoming word seeds
                    // playingWord and the highlight map.
                    if (wordAdapter.playingWord == null) {
                        wordAdapter.playingWord = dWord
                        wordAdapter.highlightedWords["${dWord?.dictationLessonId}${dWord?.uwid}"] = dWord
                    }

                    // Finds the row of the previous playingWord, moves playingWord to the new
                    // word, adds it to highlightedWords and redraws that row. No entries are
                    // removed here, so every word played so far stays in the map.
                    wordAdapter.playingWord?.let { pos ->
                        wordAdapter.data.forEachIndexed { index, t ->
                            if (t is DictWord) {
                                if (t.uwid == pos.uwid && t.dictationLessonId == pos.dictationLessonId) {
                                    wordAdapter.playingWord = dWord
                                    wordAdapter.highlightedWords["${dWord?.dictationLessonId}${dWord?.uwid}"] = dWord
                                    wordAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }

                    // Scrolls the list to the new word's row, matched on uwid plus
                    // dictationLessonId, and redraws it.
                    dWord?.let {
                        wordAdapter.data.forEachIndexed { index, t ->
                            if (t is DictWord) {
                                if (t.uwid == it.uwid && t.dictationLessonId == it.dictationLessonId) {
                                    binding.rvCourse?.smoothScrollToPosition(index)
                                    wordAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }

                }

                103 -> {
                    //手写
                    viewModel.isPlayingLiveData.postValue(null)
                    // dWord must be non-null here. The recognizer builds its input chips from the
                    // filtered word with "&" appended.
                    recognizer.onKeyTypeText("${StringHelper.filterTypewordKWords(dWord!!.word)}&", null)
                    updateProgressText(this) //更新进度文本
                }
            }
        }
    }

    /**
     * Holds the lesson-id-plus-uwid keys of wrong commits and is sent to the result page. A word
     * committed wrong more than once is added each time.
     */
    private val errorList = ArrayList<String>()
    private val recognizer: InputUnderlineAdapter by lazy {
        InputUnderlineAdapter(this).apply {
            onWordClick = DictationKeyListener(this@DictationPlayActivity)
        }
    }

    override fun onKeyType(text: String?) {
        if (text.isNullOrEmpty()) return

        // Computed before the branch but used only when text is entered.
        val index = recognizer.firstEmptyIndex()

        // "-0-" is the keyboard's delete key. Any other non-empty text fills the first empty chip.
        if (text == "-0-") {
            //删除
            var deleteIndex = -1
            // Scans from the last chip down to the first for the last chip that needs a line and
            // has text. For chips ["c","a",""] it picks index 1. With no chips the loop checks
            // index 0, finds nothing and leaves deleteIndex at -1.
            run BREAK@{
                val items = recognizer?.items
                val size = (items?.size ?: 0) - 1
                for (i in (if (size < 0) 0 else size) downTo 0) {
                    val inputChip = items?.getOrNull(i)
                    if (inputChip != null && inputChip.needLine && !inputChip.text.isNullOrEmpty()) {
                        deleteIndex = i //通过循环遍历定位需要删除的索引
                        return@BREAK
                    }
                }
            }
            //清除InputChip的状态和内容
            clearLineChip(deleteIndex)

            // After a delete at least one chip is empty, so commit stays disabled.
            binding.tvScreenCommit?.isEnabled = false

        } else {
            //输入
            if (index >= 0) {
                recognizer?.items?.get(index)?.apply {
                    chipPos = -1
                    this.text = text
                    // A case-insensitive match is stored in the answer's own case, so typing "a"
                    // for an answer of "A" stores "A".
                    if (text.equals(answerChar, true)) {
                        this.text = answerChar.toString()
                    }
                    recognizer.setData(index, this)
                }
            }

            // Commit is enabled only when firstEmptyIndex reports no empty chip left.
            binding.tvScreenCommit?.isEnabled = recognizer.firstEmptyIndex() < 0
        }
    }

    /**
     * 清除InputChip的状态和内容
     */
    fun clearLineChip(deleteIndex: Int) {
        // Returns the item at index, the second-to-last item for a negative index, or null when
        // there are fewer than two items.
        fun neighborItem(index: Int): InputChipInfo? {
            val size = recognizer?.items?.size ?: 0
            val dest: Int = when {
                size <= 1 -> -1
                index < 0 -> size - 2

                else -> index
            }

            if (dest < 0) return null

            return recognizer?.items?.get(dest)
        }

        // For a negative index only neighborItem is called and its result is not used, so nothing
        // is cleared.
        if (deleteIndex < 0) {
            neighborItem(deleteIndex)
        } else if (deleteIndex >= 0) {
            val item = recognizer?.items?.get(deleteIndex)
            if (item != null) {
                if (item.needLine) {
                    item.text = ""
                    recognizer?.setData(deleteIndex, item)
                } else {
                    // A chip without a line is skipped by recursing one step left until a lined
                    // chip is found or the index drops below zero. Starting at 3 with chip 3
                    // unlined and chip 2 lined, chip 2 is cleared.
                    clearLineChip(deleteIndex - 1)
                }
            }
        }
    }


    /**
     * 所有单词播放完毕时保存听写记录并跳转听写结果页，返回是否已结束
     */
    private fun finishIfDone(ctx: DictationPlayActivity): Boolean {
        val db = ctx.viewModel
        val size = ctx.errorList.size
        if (db.remainingWords.isEmpty()) {
            // Modes 101 and 102 score 5 with an "s" tag. Mode 103 scores played minus wrong words,
            // so 10 played with 3 errors gives 7, with an "h" tag. The score becomes playCount and
            // is sent as the achievement count.
            db.modeLabel = when (db.mode) {
                101, 102 -> 5 to "s${WelderexAppEnvApi.zeroTime}"

                103 -> db.playedWords.size - size to "h${WelderexAppEnvApi.servertime}"

                else -> {
                    0 to "s${WelderexAppEnvApi.zeroTime}"
                }
            }.let { welderex.hub.TypedPair(it.first, it.second) }

            db.playCount = db.modeLabel.first
            val lessonId = db.lastKey
            // pendingUwids are saved as the record's lesson ids. Played words with a null uwid are
            // stored as empty strings.
            val habitId = db.pendingUwids
            val carryRemark = db.playedWords.map { it?.uwid.orEmpty() }

            // 保存听写记录和单词记录
            synchronized(DictationLogContext.lock) {
                WelderexLogApi.nLog(
                    "${DictationLogContext.logTag()} addDictationRecord() uid: ${WelderexAppAccountApi.currentLoginUserUid} parentLessonId = $lessonId lessonId = $habitId uwids = $carryRemark"
                )
                // Nothing is written when either list is empty, but the result page still opens
                // below.
                if (habitId.isNotEmpty() && carryRemark.isNotEmpty()) {
                    try {
                        val lessonIdsText = DictationLogContext.joinLessonIds(habitId)
                        BaseApplication.getAppContext()
                        val database = DatabaseHolder.getDatabase(true)
                        // create_time is the server time in milliseconds as a string, and
                        // create_day is that time as yyyy-MM-dd in the default locale. modify_time
                        // is the same time in whole seconds.
                        database?.execSQL(
                            "insert into table_dictation_record (uid,create_time,create_day,parent_lesson_id,lesson_ids,state,modify_time) VALUES(?,?,?,?,?,?,?);",
                            arrayOf<Any?>(
                                WelderexAppAccountApi.currentLoginUserUid,
                                WelderexAppEnvApi.servertime.toString(),
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                    .format(Date(WelderexAppEnvApi.servertime)),
                                lessonId,
                                lessonIdsText,
                                1,
                                WelderexAppEnvApi.servertime / 1000
                            )
                        )
                        for (uwid in carryRemark) {
                            // SQLite REPLACE overwrites any existing row that conflicts on a
                            // unique key, instead of failing.
                            database?.execSQL(
                                "replace into table_dictation_word_record (uid,uwid,parent_lesson_id,state,modify_time) VALUES(?,?,?,?,?);",
                                arrayOf<Any?>(
                                    WelderexAppAccountApi.currentLoginUserUid,
                                    uwid,
                                    lessonId,
                                    1,
                                    WelderexAppEnvApi.servertime / 1000
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Database errors are logged and swallowed, so navigation to the result
                        // page goes ahead regardless.
                        WelderexLogApi.exception(DictationLogContext.logTag(), e)
                    }
                }
            }

            //完成听写结束听写并且跳转听写结果页面
            val intent = Intent(ctx, DictationFinishActivity::class.java).apply {
                putStringArrayListExtra("extra_lesson_id_list", ctx.lessonIdList)
                putExtra("extra_parent_lesson_id", ctx.parentLessonId)
                putExtra("extra_dictation_model", ctx.dictationModel)
                putExtra("extra_dictation_achievement_count", ctx.viewModel.playCount)
                putStringArrayListExtra("extra_dictation_error_list", ctx.errorList)
            }
            // The result page is started before this page closes. The method returns true so
            // callers skip restarting playback.
            ctx.startActivity(intent)
            ctx.closePage()
            return true
        }
        return false
    }


    /**
     * 停止进行中的播放任务，并重置当前状态，然后重新开始播放过程
     */
    private fun stopAndReset(ctx: DictationPlayActivity) {
        // Commit is disabled and the running job cancelled before currentWord is cleared and
        // playback restarts.
        binding.tvScreenCommit?.isEnabled = false
        viewModel.playJob?.cancel()
        viewModel.currentWord = null
        viewModel.startPlayback()
    }


    /**
     * 根据听写的当前状态，确定应显示的文本内容并更新TextView
     */
    private fun updateProgressText(ctx: DictationPlayActivity) {
        // Writes played over total into the toolbar title. With 3 played and 7 remaining it shows
        // 3 and 10, parsed as HTML.
        ctx.binding.rootView?.findViewById<TextView>(R.id.tv_toolbar_title)?.let { tv ->
            tv.text = WelderexAppStringApi.text2Html(
                BaseApplication.getAppContext().getString(
                    R.string.dictation_play_progress,
                    ctx.viewModel.playedWords.size,
                    ctx.viewModel.playedWords.size + ctx.viewModel.remainingWords.size
                )
            )
        }
    }


    private fun DictationPlayActivity.handwritingSetup() {
        binding.handWritingView?.apply {
            if (dictationModel == 103) {
                // Applies only in mode 103. Recognition results go to a HandwritingListener given
                // this activity and the view.
                setMode(8, 4)
                setHint(context.getString(R.string.dictation_handwrite_hint))
                setHandwritingRecognizerListerner(HandwritingListener(this@handwritingSetup, this))
            }
        }
    }

    override fun onBackPressed() {
        // Back opens a confirm dialog first. The activity's normal back handling runs only when
        // the exit button is tapped.
        DialogHelper.showConfirmDialog(
            mActivity,
            R.string.title_prompt,
            R.string.dictation_exit_play,
            R.string.dictation_exit
        ) { dialog: DialogInterface? ->
            dialog?.dismiss()
            super.onBackPressed()
        }
    }
}
