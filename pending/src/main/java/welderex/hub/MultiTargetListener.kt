/*
 * Lets one class serve as many unrelated callbacks: the `type` number picks the branch a shared
 * method takes, and `target` holds the object that branch works on. Each method casts `target` to
 * the class it expects, so an instance must only be handed to callers whose callbacks match what
 * was stored; a mismatch throws ClassCastException. The constructors fill `target` for a few types
 * (date formats, a format registry, a calendar), and callers set it for the rest. The companion
 * keeps one process-wide instance wrapping a SharedPreferences file, which `removePreference`
 * edits.
 */
package welderex.hub

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.telleto.android.digitize.databinding.ActivityWordDiscriminationBinding
import cn.telleto.android.digitize.databinding.FragmentExamSelectionsBinding
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment
import cn.telleto.android.digitize.module.dict.ui.WelderexInputFragment
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.JyccSuggestionActivity
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment
import cn.telleto.android.digitize.module.exam.vm.ExamViewModel
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.module.lesson.ui.ShareCardRunnable
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationListFragment
import cn.telleto.android.digitize.pojo.ExamOptionEntity
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.android.gms.common.ConnectionResult
import com.welderex.ase.dao.iflytek.IflytekIseEvaluator
import com.welderex.ase.result.Result
import com.welderex.ase.result.xml.XmlResultParser
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.dao.welderex.WelderexSpeechRecorder
import com.welderex.asr.dao.player.DaoAppAudioPlayer
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.framework.repo.io.api.SocialShareApi
import com.welderex.lib.ai.ui.AiDetailEditActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.media.components.AudioPlayQueueDialog
import com.welderex.media.components.BottomMenuDialog
import com.welderex.media.components.WelderexAudioPlayerDialog
import com.welderex.media.pojo.AppMediaBinInfo
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.msc.util.FileUtil
import com.iflytek.cloud.msc.util.log.DebugLog
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * `target` is mutable and read again on every call, so replacing it changes what later callbacks
 * act on, while `type` stays fixed and only matters in methods that branch on it (9/13/21/24
 * here).
 */
class MultiTargetListener(@JvmField var target: Any?, @JvmField val type: Int) : DateFormatter,
        PromotionClickListener, ConnectionReportCallback, SdkListener, ShareUrlCallback, VoiceInputCallback,
        TargetProvider, CursorSource, InputPanelHost, InstanceProvider, Pausable, EvaluatorListener,
        ItemResultListener, IndexIndicatorListener, RecordingState, StringCallback2, BitmapSource,
        ViewListener, MenuItemClickListener {

    companion object {
        /**
         * Shared instance created lazily by getInstance; it stays null until that runs with a
         * non-null context.
         */
        @JvmField
        var instance: MultiTargetListener? = null

        /**
         * Single column requested by queryCursor.
         */
        @JvmField
        val PROJECTION = arrayOf("_data")

        /**
         * Shared entry used as the second member of the registry built for type 2.
         */
        @JvmField
        val DEFAULT_ENTRY = FormatEntry(20)

        @JvmStatic
        fun getInstance(context: Context?): MultiTargetListener? {
            // Double-checked creation: the outer check skips the lock once an instance exists, and
            // the inner check makes sure only one instance is built when threads race. A null
            // context returns the current value, which may be null, without any setup.
            if (instance == null && context != null) {
                synchronized(MultiTargetListener::class.java) {
                    if (instance == null) {
                        // Built with type 0, so the secondary constructor leaves `target` null
                        // until the preferences are assigned on the next line.
                        val listener = MultiTargetListener(0)
                        listener.target = context.getSharedPreferences("com.iflytek.msc", Context.MODE_PRIVATE)
                        instance = listener
                    }
                    // These setup calls run inside the lock on every call that found no instance
                    // at the outer check, even if another thread built it meanwhile; once the
                    // instance exists they are skipped.
                    FileUtil.getUserPath(context)
                    MscContext.init(context)
                }
            }
            return instance
        }
    }

    /**
     * Only types 2 and 16 get a target here; every other type leaves it null for the caller to
     * assign.
     */
    constructor(i: Int) : this(null, i) {
        when (i) {
            2 -> target = FormatRegistry(arrayOf<Format>(FormatEntry.PRIMARY, DEFAULT_ENTRY), 25)
            16 -> {
                val locale = Locale.getDefault();
                // Pattern "d" prints the day of month without padding, e.g. 7 rather than 07,
                // using the locale current at construction.
                target = SimpleDateFormat("d", locale)
            }
            else -> {
            }
        }
    }

    constructor(calendar: Calendar) : this(null, 9) {
        // The value is discarded; the call only makes the Calendar compute its fields before
        // `format` starts changing DAY_OF_WEEK.
        calendar.get(Calendar.DAY_OF_WEEK)
        target = calendar
    }

    private fun noOp() {}

    /**
     * Writes the day into the stored calendar, so the change persists between calls. With Calendar
     * constants, 2 (MONDAY) gives "Mon" under an English locale, with the name localized by the
     * current default locale.
     */
    override fun format(i: Int): CharSequence {
        val calendar = target as Calendar
        calendar[Calendar.DAY_OF_WEEK] = i
        return calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
    }

    /**
     * Each call builds a new service bound to the provider's context, with fresh helper objects,
     * so results are never shared between calls.
     */
    override fun get(): Any {
        val vr = target as ContextProvider
        val ctx = vr.context as Context
        val vb = SharedCallback(18)
        val rb = SharedFactory(17)
        return ContextBoundService(ctx, vb, 6, rb)
    }

    override fun isRecording(): Boolean {
        return false
    }

    /**
     * Takes the uri's last path segment as the video id, so ".../video/media/42" queries rows with
     * video_id "42" and kind = 1. The resolver may return null, and a non-null cursor belongs to
     * the caller to close.
     */
    override fun queryCursor(uri: Uri): Cursor? {
        val resolv = target as ContentResolver
        return resolv.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                PROJECTION,
                "kind = 1 AND video_id = ?",
                arrayOf(uri.lastPathSegment),
                null
        )
    }

    override fun getBitmap(): Bitmap? {
        // A null target yields null; any non-Bitmap target throws.
        return target as Bitmap?
    }

    /**
     * The key is ignored; whatever `target` holds is returned.
     */
    override fun getTarget(aw: TargetKey): Any? {
        return target
    }

    override fun getFragment(): AppBaseFragment? {
        return null;
    }

    /**
     * Type 13 pauses only while playing and then tells the audio listener; any exception is logged
     * and the media player is reset rather than rethrown. Other types post the recorder's pause
     * message, and do nothing if it has no handler.
     */
    override fun pause2() {
        when (type) {
            13 -> {
                val obj = target as DaoAppAudioPlayer
                WelderexLogApi.nLog("DaoAppAudioPlayer->pausePlayer()")
                try {
                    if (obj.isPlaying2()) {
                        obj.mediaPlayer.pause()
                        obj.audioListener?.onAudioPause()
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception("DaoAppAudioPlayer", e)
                    obj.mediaPlayer.reset()
                }
            }
            else -> {
                val obj = target as WelderexSpeechRecorder
                obj.handler?.sendEmptyMessage(obj.pauseMessage)
            }
        }
    }

    /**
     * Only type 13 acts; other types ignore resume.
     */
    override fun resume() {
        when (type) {
            13 -> {
                WelderexLogApi.nLog("DaoAppAudioPlayer->playbackNow()")
                val player = target as DaoAppAudioPlayer
                player.startPlayer2()
            }
            else -> {
            }
        }

    }

    /**
     * Only the volume level is forwarded; the byte data is dropped, and nothing happens when the
     * evaluator has no listener.
     */
    override fun onVolumeChanged(i: Int, bArr: ByteArray?) {
        (target as IflytekIseEvaluator).listener?.onVolumeChanged(i)
    }

    override fun cancelSpeechRecognition() {
        target as AiDetailEditActivity
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }

    /**
     * commit writes synchronously. Any exception, including a target that is not
     * SharedPreferences, is logged and swallowed, so callers get no failure signal.
     */
    fun removePreference(key: String) {
        try {
            val prefs = target as SharedPreferences
            prefs.edit().remove(key).commit()
        } catch (e: Exception) {
            DebugLog.LogE("remove data from preference has exception:" + e.message)
        }

    }

    override fun openAiDetailEdit(contentJson: String?) {
        AiDetailEditActivity.startVoiceInput(target as AiDetailEditActivity, contentJson)
    }

    fun onPreviewFailed() {
        // The running check and the message post happen while holding the decoder's lock, so they
        // form one step relative to other code that synchronizes on that same lock.
        synchronized((target as PreviewDecoder).lock) {
            val decoder = target as PreviewDecoder
            if (decoder.running) {
                decoder.handler.obtainMessage(ScannerIds.zxing_preview_failed).sendToTarget()
            }
        }
    }

    /**
     * The shown text is the index, or the label when the index is null; with both null nothing is
     * shown. The slash entry jumps to the last matching row; any other entry jumps to the first
     * header whose text matches, ignoring case.
     */
    override fun showIndexIndicator(indexIndicatorInfo: IndexIndicatorInfo) {
        when (type) {
            21 -> {
                val fra = target as DiscriminationListFragment
                val index = indexIndicatorInfo.index ?: indexIndicatorInfo.label ?: return
                (fra.binding!! as ActivityWordDiscriminationBinding).tvIndexScrollerTip.visibility = View.VISIBLE
                (fra.binding!! as ActivityWordDiscriminationBinding).tvIndexScrollerTip.text = index
                if (fra.getString(R.string.code_slash).equals(index, ignoreCase = true)) {
                    // With no adapter data the size falls back to 1, so only position 0 is tried.
                    // With 5 items the scan visits 4, 3, 2, 1, 0 and stops at the first row of
                    // view type 101.
                    val size = fra.adapter?.data?.size ?: 1
                    for (i in size - 1 downTo 0) {
                        if (fra.adapter?.getItem(i) != null) {
                            if (fra.adapter?.getItemViewType(i) == 101) {
                                fra.layoutManager?.scrollToPositionWithOffset(i, 0)
                                return
                            }
                        }
                    }
                } else {
                    val size = fra.adapter?.data?.size ?: 0
                    for (i in 0 until size) {
                        val item = fra.adapter?.getItem(i)
                        // Only header rows are compared, and blank header text never matches.
                        if (item is WordDiscriminationHeaderInfo) {
                            val headText = item.headText
                            if (headText != null && !headText.isBlank()
                                    && item.headText.equals(index, ignoreCase = true)) {
                                fra.layoutManager?.scrollToPositionWithOffset(i, 0)
                                return
                            }
                        }
                    }
                }
            }
            else -> {
                // Same flow for the other list, but a jump also records the row's name as the
                // adapter's selected name.
                val fra = target as FuluCkxxListFragment
                val index = indexIndicatorInfo.index ?: indexIndicatorInfo.label ?: return
                fra.indexTip.visibility = View.VISIBLE
                fra.indexTip.text = index
                if (fra.getString(R.string.code_slash).equals(index, ignoreCase = true)) {
                    // Searches from the end for the last row with viewType 0; with no data it
                    // tries position 0 only.
                    val size = fra.ckxxAdapter?.dataList?.size ?: 1
                    for (i in size - 1 downTo 0) {
                        val item = fra.ckxxAdapter?.getItem(i) as FuluCkxxInfo?
                        if (item != null && item.viewType == 0) {
                            fra.layoutManager?.scrollToPositionWithOffset(i, 0)
                            val adapter = fra.ckxxAdapter ?: return
                            adapter.selectedName = item.name
                            return
                        }
                    }
                    // Returning here keeps the slash entry out of the name search below, even when
                    // no row was found.
                    return
                }
                val size = fra.ckxxAdapter?.dataList?.size ?: 0
                // First row with viewType 0 whose name matches, ignoring case, wins; the break
                // ends the method because nothing follows the loop.
                for (i in 0 until size) {
                    val adapter = fra.ckxxAdapter
                    if (adapter != null) {
                        val item = adapter.getItem(i) as FuluCkxxInfo?
                        if (item != null && item.viewType == 0 && item.name.equals(index, ignoreCase = true)) {
                            fra.layoutManager?.scrollToPositionWithOffset(i, 0)
                            val current = fra.ckxxAdapter ?: break
                            current.selectedName = item.name
                            break
                        }
                    }
                }
            }
        }
    }

    override fun hideIndexIndicator() {

        // Type 21 hides the binding's tip, any other type the list fragment's tip, mirroring
        // showIndexIndicator.
        when (type) {
            21 -> {
                val fra = target as DiscriminationListFragment
                (fra.binding!! as ActivityWordDiscriminationBinding).tvIndexScrollerTip.visibility = View.GONE
            }
            else -> {
                val fra = target as FuluCkxxListFragment
                fra.indexTip.visibility = View.GONE
            }
        }

    }

    override fun getInputType(): AppInputType {
        val activity = target as JyccSuggestionActivity

        return AppInputType.TYPE_KEYBOARD;
    }

    /**
     * Built once and cached on the activity, so later calls return the same fragment with the same
     * callback; its argument bundle is empty.
     */
    override fun getHandWritingFragment(): HandWritingFragment {
        val activity = target as JyccSuggestionActivity
        if (null == activity.handWritingFragment) {
            val fragment = HandWritingFragment()
            val args = Bundle()

            fragment.arguments = args
            fragment.callback = MultiTargetCallback(activity, 21)

            activity.handWritingFragment = fragment
        }
        return activity.handWritingFragment!!

    }

    override fun onMessage(message: String) {
        // Type 24 forwards the text to the search panel and drops it when no panel is attached;
        // other types insert it into the input fragment and log it.
        when (type) {

            24 -> {
                val fra = target as FloatingSearchActivity
                if (null != fra.inputPanelFragment) {
                    fra.inputPanelFragment!!.onTextInput(message);
                }
            }


            else -> {
                val fra = target as WelderexInputFragment
                fra.insertText(message);
                WelderexLogApi.uLog("笔画输入:" + message)
            }
        }
    }

    override fun onClose() {
        // Deletes one unit of input, with the same type split and missing-panel handling as
        // onMessage.
        when (type) {

            24 -> {
                val fra = target as FloatingSearchActivity
                if (null != fra.inputPanelFragment) {
                    fra.inputPanelFragment!!.onDeleteInput();
                }
            }


            else -> {
                WelderexInputFragment.deleteLastChar(target as WelderexInputFragment);
            }
        }
    }

    override fun onExamOptionClick(pos: Int, view: View?) {
        val fragment = target as ExamTestSelectionFragment
        val vm = fragment.parentViewModel as ExamViewModel
        // A click counts only while `passed` holds exactly false (null also blocks), the position
        // is non-negative and auto scrolling is on; otherwise nothing changes.
        if (vm.passed.value == false && pos >= 0 && fragment.autoScroll) {
            val data = fragment.optionAdapter.optionList
            if (data != null) {
                val option = data[pos] as ExamOptionEntity
                val questionPool = fragment.parentViewModel2
                val info = questionPool.getSettingInfo()
                TransitionManager.beginDelayedTransition((fragment.binding as FragmentExamSelectionsBinding).llExamScrollRoot)
                val correct = option.answer == 1
                val phase = fragment.phase
                if (phase == 4 || phase == 7) {
                    // Elapsed milliseconds rounded up to whole seconds: 1001 ms gives (1001 + 999)
                    // / 1000 = 2, 1000 ms gives 1.
                    val timeInSecs = (System.currentTimeMillis() - fragment.startTime + 999) / 1000
                    val question = vm.currentQuestion.value as ExamQuestionEntity?
                    val word = question?.word?.replace("_", " ") ?: ""
                    val registerInfo = WelderexAppLearningApi.Companion.getCheckInCampRegisterInfo()
                    val gradeCode = registerInfo?.getString("grade") ?: ""
                    val chDef = option.chdef
                    val selectedChDef = if (chDef != null) {
                        chDef.replace("_", "")
                    } else " "
                    val phaseStr = fragment.getString(if (fragment.phase == 4) R.string.exam_name_four else R.string.exam_name_seven)
                    if (correct) {
                        val logProxy = StatApiHolder.getStatApi();
                        // For grade "g3", phase name P, word "cat" and 2 seconds the event is
                        // "app_83_g3_P_cat_2"; it is logged only for a correct pick.
                        logProxy.logEvent("app_83_" + gradeCode + "_" + phaseStr + "_" + word + "_" + timeInSecs);
                    }
                    // When the answer was revealed, the result is logged; a correct pick with auto
                    // skip clears the pending index, time and word to -1, -1 and null, otherwise
                    // they record the current index, now and the word.
                    if (fragment.showAnswer) {
                        val logProxy = StatApiHolder.getStatApi();
                        val result = if (correct) fragment.getString(R.string.correct) else fragment.getString(R.string.result_wrong);
                        logProxy.logEvent("app_84_" + gradeCode + "_" + phaseStr + "_" + word + "_" + selectedChDef + "_" + result);
                        if (info.autoSkip && correct) {
                            questionPool.pendingIndex = -1;
                            questionPool.pendingTime = -1L;
                            questionPool.pendingWord = null;
                            val skipLogProxy = StatApiHolder.getStatApi();
                            skipLogProxy.logEvent("app_85_" + gradeCode + "_" + phaseStr + "_" + word + "_0");
                        } else {
                            questionPool.pendingIndex = questionPool.currentIndex.value ?: 0;
                            questionPool.pendingTime = System.currentTimeMillis();
                            questionPool.pendingWord = word;
                        }
                    }
                }
                // Cleared after every counted click, so the app_84 event fires at most once per
                // time the answer is revealed.
                fragment.showAnswer = false;
                if (correct) {
                    vm.resultLive.postValue(true);
                    vm.passed.postValue(true);
                } else {

                    // A wrong pick permanently clears the first-try flag and stores the picked
                    // option id, which later steps use to mark that option.
                    vm.firstRight = false;

                    vm.masterState.set(option.id)
                }
                // Without retry, every correct option and the stored wrong option are checked and
                // redrawn one by one, and `passed` is posted true, which blocks further clicks.
                if (!info.retry) {
                    data.filterIndexed { index, any ->
                        val entity = any as ExamOptionEntity
                        val matched = entity.answer == 1 || entity.id == vm.masterState.get()
                        if (matched) {
                            entity.isChecked = true
                            vm.passed.postValue(true)
                            WelderexLogApi.error(fragment.getLogTag(), "notifyDataSetChanged() position=" + index)
                            fragment.optionAdapter.notifyItemChanged(index)
                        }
                        matched
                    }
                }
                option.isChecked = true
                WelderexLogApi.error(fragment.getLogTag(), "notifyDataSetChanged() pos=" + pos);
                fragment.optionAdapter.notifyItemChanged(pos);
                // True only for a correct pick when auto skip is off.
                val answered = correct && !info.autoSkip;
                vm.answered.postValue(answered);
                vm.updateWordFamiliar();
                // With retry, a correct pick also re-checks the earlier wrong option and submits
                // true only if it was right first time; a wrong pick hides search controls, stops
                // auto scroll so clicks are ignored, and restarts the retry timer, cancelling a
                // running one first or creating it when absent.
                if (info.retry) {
                    if (correct) {
                        val answer = data.firstOrNull { (it as ExamOptionEntity).id == vm.masterState.get() } as ExamOptionEntity?
                        if (answer != null) {
                            answer.isChecked = true;
                            fragment.optionAdapter.notifyItemChanged(data.indexOf(answer));
                        }
                        fragment.setSearchControlsVisible(!vm.firstRight);
                        if (vm.firstRight) {
                            vm.showDetail.postValue(true);
                            val question = vm.currentQuestion.value as ExamQuestionEntity?
                            if (question != null) {
                                questionPool.submitAnswer(correct, question);
                            }
                        } else {
                            val question = vm.currentQuestion.value as ExamQuestionEntity?
                            if (question != null) {
                                questionPool.submitAnswer(false, question);
                            }
                        }
                    } else {
                        fragment.setSearchControlsVisible(false);
                        fragment.autoScroll = false;
                        if (fragment.optionHelper != null) {
                            fragment.optionHelper!!.cancel();
                        } else {
                            fragment.optionHelper = OptionRetryTimer(fragment)
                        }
                        fragment.optionHelper?.start();
                    }
                    vm.passed.postValue(correct);
                } else {
                    // Without retry the cases trace as: right first time submits true; a wrong
                    // pick makes both flags false and submits false. The middle branch, correct
                    // after an earlier miss, posts a false result and submits false.
                    fragment.setSearchControlsVisible(!correct);
                    vm.passed.postValue(true);
                    if (vm.firstRight == correct) {
                        val question = vm.currentQuestion.value as ExamQuestionEntity?
                        if (question != null) {
                            questionPool.submitAnswer(correct, question);
                        }
                    } else if (!vm.firstRight) {
                        vm.resultLive.postValue(false);
                        val question = vm.currentQuestion.value as ExamQuestionEntity?
                        if (question != null) {
                            questionPool.submitAnswer(false, question);
                        }
                    }
                }
                // Moves on automatically only after a first-try success with auto skip enabled.
                if (vm.firstRight && info.autoSkip) {
                    questionPool.answerVisible.postValue(false);
                    questionPool.nextQuestion();
                }
                // Builds the shared sound player once, with a 10-stream SoundPool on the music
                // stream; later clicks reuse it.
                if (SoundEffectPlayer.instance == null) {
                    val player = SoundEffectPlayer(16)
                    player.target = SoundPool(10, AudioManager.STREAM_MUSIC, 0)
                    SoundEffectPlayer.instance = player
                }
            }
        }
    }

    override fun onResult2(i: Int, obj: Any) {
        // Plays the tapped queue item through the parent player dialog and then dismisses; under
        // any other parent the tap does nothing. A null item passes a null media id.
        val fragment = target as AudioPlayQueueDialog

        if (fragment.parentFragment is WelderexAudioPlayerDialog) {
            val callbackParent = fragment.parentFragment as WelderexAudioPlayerDialog
            // A null item at i passes a null media id. The dialog only dismisses itself when its
            // parent is a WelderexAudioPlayerDialog.
            val mediaId = (fragment.getPlayQueueAdapter().items?.get(i) as AppMediaBinInfo?)?.id
            callbackParent.playMedia(mediaId, fragment.queueKey)
            fragment.dismiss()
        }
    }

    override fun onMenuItemClick(view: View?, position: Int, item: Any) {
        // Reports only the position; the item argument is unused.
        val dialog = target as BottomMenuDialog
        dialog.onItemSelected?.invoke(position)
        dialog.dismiss()
    }

    override fun onBeginOfSpeech() {
        WelderexLogApi.nLog("[讯飞ISE][开始]")
        (target as IflytekIseEvaluator).listener?.onBeginOfSpeech()
    }

    //讯飞语音测评
    override fun onError(err: SpeechError?) {
        // A null error reaches the listener as code -1 with a null description.
        WelderexLogApi.eLog("[讯飞ISE][错误][code=" + err?.errorCode + " desc=" + err?.errorDescription + "]")
        (target as IflytekIseEvaluator).listener?.onError(err?.errorCode ?: -1, err?.errorDescription)
    }

    override fun onEndOfSpeech() {
        WelderexLogApi.nLog("[讯飞ISE][结束录音]")
        (target as IflytekIseEvaluator).listener?.onEndOfSpeech()
    }

    /**
     * Result chunks are appended to the evaluator's buffer across calls, and only the last call
     * parses the whole XML. A parse failure is logged and the listener still gets score 0, a null
     * result and the raw XML. Nothing here empties the buffer after the last chunk.
     */
    override fun onResult(result: EvaluatorResult?, isLast: Boolean) {
        val obj = target as IflytekIseEvaluator
        val buffer = obj.resultBuffer
        if (result != null) {
            val resultString = result.resultString
            if (resultString != null) {
                buffer.append(resultString)
            }
        }
        if (isLast) {
            val xml = buffer.toString()
            WelderexLogApi.nLog("[讯飞ISE][结果][len=" + xml.length + "]")
            var r: Result? = null
            try {
                r = XmlResultParser().parse(xml)
            } catch (ex: Exception) {
                WelderexLogApi.exception(obj.tag, ex)
            }

            // 识别结果
            var fScore = 0f
            if (r != null) {
                fScore = r.total_score
            }
            obj.listener?.onResult(fScore, r, xml)
        }
    }

    /**
     * Evaluator events are ignored.
     */
    override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
    }

    /**
     * Logs and counts the click for the banner's id, sends a stat event prefixed "app_04_" (an
     * empty id when nid is null), then lets the operation API handle the click from the target
     * activity.
     */
    override fun onPromotionBannerClick(ivBanner: ImageView, info: AppPromotionInfo) {
        WelderexLogApi.nLog(PromotionTracker.TAG + "->updatePromotionClickTimes() nid=" + info.nid)
        PromotionCounter.increaseClickTimes(info.nid)
        val logProxy = StatApiHolder.getStatApi();
        logProxy.logEventWithPrefix(info.nid ?: "", "app_04_");
        PromotionTracker.operationApi.handlePromotionClick(target as AppDispatcherActivity, ivBanner, info, null)
    }

    override fun onInitSuccess() {
        WelderexLogApi.dLog(ShareLogHelper.getTag() + "->initWeiboApi()->onInitSuccess()")
        // Success publishes the target as the shared Weibo API; failure below only logs and leaves
        // that field unchanged.
        SocialShareApi.weiboApi = target as IWBAPI
    }

    override fun onInitFailure(e: Exception?) {
        WelderexLogApi.eLog(ShareLogHelper.getTag() + "->initWeiboApi()->onInitFailure()" + " err=" + e?.message)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val gms = target as GmsServiceClient
        // A zero `c` takes the early branch and returns; any other value goes to the failure
        // handler held by `o`, and nothing happens when `o` is null.
        if (connectionResult.c == 0) {
            gms.e(null, gms.w)
            return
        }
        val holder = gms.o
        if (holder != null) {
            (holder.listener as ConnectionFailedHandler).handleConnectionFailed(connectionResult)
        }
    }

    /**
     * Builds the share URL from the file path and the activity's share index, creates a 140 by 140
     * QR bitmap kept on the activity, swaps the bottom buttons for the QR panel, then queues
     * ShareCardRunnable on that panel so it runs after these view changes. Any exception is
     * logged, leaving the views as far as they got.
     */
    override fun deliver(filePath: String?) {
        val fra = target as ExamResultShareNewActivity
        try {
            val qrCodeUrl = ShareLinkBuilder.buildShareUrl(filePath, fra.shareIndex)
            val shareFilePath = StorageHelper.getSharePath() + "share_picture.png"
            StorageHelper.prepareFile(shareFilePath)
            fra.cachedBitmap = QrCodeEncoder.createQrImage(qrCodeUrl, 140, 140, 4)

            fra.findViewById<ImageView>(R.id.iv_review_QR).setImageBitmap(fra.cachedBitmap)
            fra.findViewById<LinearLayout>(R.id.ll_bottom_btns).visibility = View.GONE
            fra.findViewById<LinearLayout>(R.id.ll_review_result_qr).visibility = View.VISIBLE
            fra.findViewById<LinearLayout>(R.id.ll_review_result_qr).post(ShareCardRunnable(fra, filePath))

        } catch (e: Exception) {
            WelderexLogApi.exception(fra.getLogTag(), e)
        }
    }
}
