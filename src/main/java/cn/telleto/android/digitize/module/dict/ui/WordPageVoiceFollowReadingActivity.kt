/*
 * Shows a list of example sentences for follow-along reading, each with its translation, a button
 * to hear its own audio, a button to record and score the reader's attempt, and a button to replay
 * that recording. initData turns the uwids passed in the intent into DictWord rows and hands them
 * to SentenceAdapter, which initView attaches to a vertical list. The adapter keeps no score or
 * recording state of its own: convert reads both afresh from local storage and the recorder file
 * path on every bind. So when an evaluation finishes, the row is just rebound to show the new
 * score and enable playback.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.databinding.ActivityLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.widget.AppAudioImageView
import com.welderex.log.api.WelderexLogApi
import welderex.hub.RecorderPaths
import welderex.hub.BaseBindingAdapter
import welderex.hub.BindingViewHolder
import welderex.hub.GsonFactory
import welderex.hub.LocalStorageHelper
import welderex.hub.fileExists
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import java.lang.ref.WeakReference

class WordPageVoiceFollowReadingActivity : AppBaseViewBindingActivity<ActivityLayoutVoiceFollowReadingBinding>() {

  private val viewModel: BaseViewModel by lazy { BaseViewModel() }

  private val adapter by lazy { SentenceAdapter(this, viewModel) }

  private val gtypeId by lazy { WelderexAppEnvApi.getGtypeId().toString() }

  private val gson: Gson by lazy { GsonFactory.getGson() }

  override fun initData() {
    // A missing extra gives an empty list, so the screen shows no rows rather than failing.
    val exampleUwidList =
      intent.getStringArrayListExtra("key_example_uwid_list").orEmpty()
    val sentenceList: MutableList<DictWord> = mutableListOf()
    exampleUwidList.forEach { uwid ->
      val sentenceData = viewModel.getCikuDataByUwid(uwid, ".example", gtypeId)
      WelderexLogApi.debug(tag(), "uwid=$uwid sentenceData=$sentenceData")
      // A null or empty result, or JSON that parses to null, is skipped. The shown list can
      // therefore be shorter than the passed one, but it keeps the passed order.
      if (!sentenceData.isNullOrEmpty()) {
        val info: DictWord? =
          gson.fromJson(
            sentenceData, object : TypeToken<DictWord>() {}.type,
            )
        if (info != null) sentenceList.add(info)
      }
    }
    adapter.setNewData(sentenceList)
  }

  override fun initView() {
    with(getViewBinding()) {
      includeToolbarLayout.tvToolbarTitle.text = getString(R.string.title_sentence_reading)
      includeToolbarLayout.ivBack.setOnClickListener { finish() }
      recycleView.layoutManager = LinearLayoutManager(this@WordPageVoiceFollowReadingActivity, LinearLayoutManager.VERTICAL, false)
      recycleView.adapter = adapter
    }
  }

  /** Records and scores [item] into [path]; the row of [holder] is bound again when it ends. */
  fun startEvaluation(holder: BaseBindingHolder, item: DictWord, path: String) {
    KXFManualMakerHelper.create(this).startEvaluation(
      uwid = item.uwid,
      recordText = item.word,
      recordPath = path,
    ) {
      holder.bindingAdapter?.notifyItemChanged(holder.layoutPosition)
    }
  }

  /** Plays the example sentence's own audio, animating [view]. */
  fun playExample(item: DictWord, view: AppAudioImageView?) {
    viewModel.playDictationSound(lifecycleScope, view, item.uwid, item.wordAudio, null)
  }

  class SentenceAdapter(
    activity: WordPageVoiceFollowReadingActivity,
    internal val viewModel: BaseViewModel
  ) :

    BaseBindingAdapter<DictWord, ItemLayoutVoiceFollowReadingBinding>(
      ItemLayoutVoiceFollowReadingBinding::inflate,
      null,
      ) {

    /**
     * Held weakly so the adapter does not keep the activity reachable; each click handler below
     * does nothing once the reference has been cleared.
     */
    internal val activityRef: WeakReference<AppDispatcherActivity> = WeakReference(activity)

    internal val tag2: String = javaClass.simpleName

    /**
     * 点击按钮的drawableArr
     */
    private val listeningDrawableArr =
      intArrayOf(
        R.drawable.ic_sentence_reading_listen_arr_00,
        R.drawable.ic_sentence_reading_listen_arr_01,
        R.drawable.ic_sentence_reading_listen_arr_00,
      )

    override fun convert(
      bindingHolder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>,
      item: DictWord
    ) {
      with(bindingHolder.binding) {
        // layoutPosition is 0-based, so the first of three rows reads as 1 of 3. The index is
        // hidden when there is only one sentence.
        tvIndex.text = WelderexAppStringApi.text2Html(tvIndex.context.getString(
          R.string.title_index_sentence_reading,
          bindingHolder.layoutPosition
            .plus(1),
          itemCount
        ))
        tvIndex.setVisible(itemCount > 1)
        tvSentence.text = WelderexAppStringApi.text2Html(item.word)
        tvSentenceTrans.text = WelderexAppStringApi.text2Html(item.def)

        //读取评测得分
        val key = "key_word_recoder_score_${item.uwid}"
        // Score saved for this uwid by a previous evaluation; an empty value means none yet, which
        // hides the score text below.
        val value = LocalStorageHelper.getValue("wys_lwddgjyycd_8027", key)
        //录音音频路径
        val path = RecorderPaths.recorderFilePath(item.uwid)
        ivStartEva.setThrottledClickListener(300L) {
          //录音评测，结束后刷新本条
          activityRef.get()?.let { activity ->
            KXFManualMakerHelper.create(activity).startEvaluation(
              uwid = item.uwid,
              recordText = item.word,
              recordPath = path,
            ) {
              // Rebinding this row rereads the saved score and rechecks the recording file, which
              // is how the new result and the enabled play icon appear.
              notifyItemChanged(bindingHolder.layoutPosition)
            }
          }
        }
        ivStartListen.drawableArr = listeningDrawableArr
        ivStartListen.setThrottledClickListener(300L) {
          //播放例句原声
          activityRef.get()?.let { viewModel.playDictationSound(it.lifecycleScope, ivStartListen, item.uwid, item.wordAudio, null) }
        }
        // The icon only reflects the file at bind time. The click handler checks the file again,
        // and that check decides between playback and the toast.
        ivStartPlay.setImageResource(
          if (path.fileExists()) {
            R.drawable.ic_sentence_reading_play
          }
          else {
            R.drawable.ic_sentence_reading_play_disable
          }
          )
        ivStartPlay.setThrottledClickListener(300L) {
          if (path.fileExists()) {
            RecordPlayClickListener(path, this@SentenceAdapter, bindingHolder)(ivStartPlay)
          }
          else {
            activityRef.get()?.let { WelderexAppUiApi.showToast("尚未录音,请先录音评测") }
          }
        }
        //得分类
        tvEvaScore.setVisible(value.isNotEmpty())
        tvEvaScore.text =
          (tvEvaScore.context.getString(R.string.title_sentence_eva_score, value))

        // Scores of 60 or more are green. Anything lower or not a whole number, e.g. "59" or
        // "85.5" (toIntOrNull gives null), is red.
        val textColor =
          if (value.toIntOrNull()
                ?.let {
                it >= 60 }
            == true
          ) {
            R.color.color_05B805
          }
          else {
            R.color.color_FF0000
          }
        tvEvaScore.setTextColor(WelderexAppUiApi.getCompatColor(textColor))
      }
    }

  }

}
