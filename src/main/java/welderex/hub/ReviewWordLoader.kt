package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import com.welderex.collection.api.DBCollectionApi

fun loadReviewWord(activity: ReviewStudyActivity, position: Int) {
    val statManager = activity
    // Counted even when the position is out of range and no word is updated.
    statManager.viewModel.actionCount++

    // 停止语音播放和重置播放状态
    activity.viewModel.stopAudioListPlay()
    activity.viewModel.resetPlayState(true)

    val word = activity.viewModel.wordsLiveData.value?.getOrNull(position)
    // A position outside the list, or a list not loaded yet, skips both the update and the
    // refresh.
    if (word != null) {
        DBCollectionApi.updateWordFamiliar(
            word.uwid.toString(), "4"
        )

        // 通知刷新
        activity.sharedViewModel?.refreshEvent?.postValue("all")
    }
}

/** The form the review card's "mastered" button uses: [load] marks the word at [position] mastered, as [loadReviewWord] does. */
class ReviewWordLoader(private val activity: ReviewStudyActivity, private val position: Int) {
    fun load() = loadReviewWord(activity, position)
}
