/*
 * Loads one ReadTask into ReadingTaskViewModel: it posts the task and whether it is answerable,
 * takes the question at readProgress, emits its images and any .png answer image, and restores a
 * saved selection from history. Any failure other than cancellation is logged and swallowed,
 * leaving the LiveData partly updated.
 */
package welderex.hub

import android.graphics.BitmapFactory
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask
import com.welderex.log.api.WelderexLogApi
import kotlin.coroutines.cancellation.CancellationException

suspend fun ReadingTaskViewModel.loadReadTask(
    task: ReadTask,
    readProgress: Int
) {
    try {
        taskLiveData.postValue(task)
        answerableLiveData.postValue(if (task.isblank == 0) true else false)
        questionList = task.choice
        questionList?.let {
            // An index past the end of the list throws and is caught below; a null element skips
            // the rest of the block.
            val question = it[readProgress] ?: return@let
            questionLiveData.postValue(question)
            if (question.img.isNullOrEmpty().not()) {
                question.img?.forEach {
                    val bytes = getCikuBytesByKey(it, ".reading")
                    val bit = BitmapFactory.decodeByteArray(bytes, 0, bytes?.size ?: 0)
                    // With no replay and no buffer, an image is dropped when nobody collects, and
                    // emit waits for any active collectors.
                    imageFlow.emit(Pair(it, bit))
                }
            }
            //展示选择范围内的图片
            val answer = question.answerList?.firstOrNull()
            if (answer?.endsWith(".png") == true) {
                hasImageLiveData.postValue(true)
                val bytes = getCikuBytesByKey(answer, ".reading")
                val answerBit = BitmapFactory.decodeByteArray(bytes, 0, bytes?.size ?: 0)
                imageLiveData.postValue(Pair(answer, answerBit))
            }

            historyEntity = question.historyEntity
            //有过答案记录
            question.historyEntity?.let {
                if (it.result.isNullOrEmpty().not()) {
                    // A missing or non-numeric userInput falls back to 1, e.g. "3" gives 3 and "x"
                    // gives 1.
                    val index = it.userInput?.toIntOrNull() ?: 1
                    lastIndexLiveData.postValue(index)
                    selectedIndexLiveData.postValue(index)
                }
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        WelderexLogApi.error(BaseViewModel.Companion.TAG, e.message)
    }
}
