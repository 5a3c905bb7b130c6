/*
 * Logs today's familiarity levels for the model's review word ids. It then reports a progress of 0
 * to the model and to the callback.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadKnownWordsCoroutine(
    private val scope: CoroutineScope,
    private val model: ExamIndexViewModel,
    private val callback: (Int) -> Unit,
) {

    fun run() {
        // 查询单词熟悉度，并按熟悉度逐级记录日志
        val uwids = model.reviewIds

        uwids?.let {
            // Returns null without querying when reviewIds is null, and the forEach is then
            // skipped.
            DBStudyBookApi.getTodayFamiliarWords(it)
        }?.forEach { (uwid, familiar) ->
            if (familiar > 1) {
                // A word with familiarity 3 logs two lines, for levels 1 and 2. A word with 1 or
                // less logs nothing.
                for (i in 1 until familiar) {
                    WelderexLogApi.info(BaseViewModel.TAG, "背单词，给星星，uwid:${uwid}，结果熟悉度:${familiar}，保存熟悉度：$i")
                }
            }
        }

        var sumProgress = 0
        // The model gets the value at once through postValue. The callback gets the same value
        // later, on the main dispatcher.
        model.progress.postValue(sumProgress)

        scope.launch(Dispatchers.Main) {
            callback(sumProgress)
        }
    }
}
