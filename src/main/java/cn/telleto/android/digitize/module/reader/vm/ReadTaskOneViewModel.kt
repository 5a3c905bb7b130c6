/*
 * Holds the state of one reading-task question in LiveData and grades the user's answers.
 * loadTaskInfo must run first: it clears every per-question value, stores the task, picks the
 * question at position progress, marks it submitted when it has an expected answer, and restores
 * the selected option from the question's stored history. saveHistory and saveResult build a
 * ReadHistoryEntity keyed by source, task index and progress, keep it in historyEntity and pass it
 * to ReadHistoryStore. checkAnswers grades fill-in blanks, isAnswerCorrect grades a chosen option
 * and countAnswerBlanks sizes the input area, all from the current question's answer data.
 */
package cn.telleto.android.digitize.module.reader.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ReadHistoryStore
import welderex.hub.StringChecks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ReadTaskOneViewModel : BaseViewModel() {
    /**
     * Null until loadTaskInfo runs, and while it is null saveHistory and saveResult return without
     * saving.
     */
    @JvmField val task = MutableLiveData<ReadMaterialInfo.ReadTask>()               //=当前任务
    /**
     * Holds the choice list when the task was loaded with random, otherwise the question list.
     */
    var questionList: List<ReadQuestion>? = null             //=问题列表
    @JvmField val question = MutableLiveData<ReadQuestion>()          //=当前问题
    @JvmField val questionIndex = MutableLiveData(0)                        //=题号，用于更新题号部分
    /**
     * This is a 1-based option number: isAnswerCorrect subtracts 1, and 0 means nothing is
     * selected.
     */
    @JvmField val answerIndex = MutableLiveData(0)                           //=用户所选答案号——ABCD
    /**
     * -1 means no stored history was restored for this question.
     */
    @JvmField val savedIndex = MutableLiveData(-1)                              //=存数据库的索引号
    @JvmField val answerable = MutableLiveData(true)
    @JvmField val submitted = MutableLiveData(false)
    @JvmField val feedback = MutableLiveData<String>()
    var historyEntity: ReadHistoryEntity? = null
    /**
     * Created with default arguments and no replay, so a collector only receives values emitted
     * after it subscribes.
     */
    @JvmField val events = MutableSharedFlow<Any>()
    @JvmField val correctAnswer = MutableLiveData<String?>()                         //=正确答案
    @JvmField val userInput = MutableLiveData<String>()                                // 用户填写内容

    /**
     * This indexes both the question list and the history key.
     */
    var progress = 0
    var source: String? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** [loadTaskInfo] under the name the task pages call it by. */
    fun loadTask(source: String?, task: ReadMaterialInfo.ReadTask, progress: Int, questionIndex: Int, random: Boolean) =
        loadTaskInfo(source, task, progress, questionIndex, random)

    // 加载任务数据
    fun loadTaskInfo(source: String?, task: ReadMaterialInfo.ReadTask, progress: Int, questionIndex: Int, random: Boolean) {
        this.progress = progress          //=学习进度，作为计分的key
        this.questionIndex.value = questionIndex
        this.source = source
        // The reset runs before the try, so a load that fails part way still clears what the
        // previous question left behind.
        answerIndex.value = 0
        savedIndex.value = -1
        this.feedback.value = ""
        this.submitted.value = false
        this.correctAnswer.value = null
        userInput.value = ""
        this.historyEntity = null

        try {
            //=1. 获取当前任务列表
            this.task.value = task
            // Only a task whose isblank is 0 accepts answers.
            this.answerable.value = task.isblank == 0
            val questions = if (random) task.choice else task.question
            questionList = questions

            //=2. 获取当前任务中的当前问题
            if (questions != null) {
                // A progress outside the list gives null, and then the question, answer and
                // history steps are all skipped.
                val question = questions.getOrNull(progress)
                if (question != null) {
                    this.question.value = question
                    if (!question.img.isNullOrEmpty()) {
                        // The launch uses viewModelScope's default dispatcher and only starts when
                        // the question has image data.
                        viewModelScope.launch() {
                            loadTaskInfoImages(question, this@ReadTaskOneViewModel)
                        }
                    }
                    // When answerList is null this throws, the catch below logs it, and the
                    // history restore that follows does not run.
                    val correctAnswer = question.answerList!!.firstOrNull()
                    if (correctAnswer != null && StringChecks.isValid(correctAnswer)) {
                        submitted.value = true
                        this.correctAnswer.value = correctAnswer
                    }

                    //=3. 处理历史记录
                    val history = question.historyEntity
                    historyEntity = history
                    if (history != null && !history.result.isNullOrEmpty()) {
                        // A stored input that is null or not a number falls back to option 1. For
                        // example, "3" sets answerIndex to 3, and isAnswerCorrect then reads
                        // options[2].
                        val index = history.userInput?.toIntOrNull() ?: 1
                        answerIndex.value = index
                        savedIndex.value = index
                    }
                }
            }

        } catch (e: Throwable) {
            // Any Throwable is logged with TAG and swallowed, so the LiveData keep whatever values
            // were set before the failure.
            WelderexLogApi.error(TAG, e.message)
        }
    }


    //=== 构建阅读训练键值 ===
    //作用：由任务索引和当前进度生成阅读训练的键值
    fun buildReadingKey() {
        val taskIndex = task.value?.taskIndex
        // For example, taskIndex 5 and progress 2 give "reading_5_2", and a task that is not
        // loaded gives "reading_null_2".
        val key = "reading_${taskIndex}_$progress"
    }

    // 保存历史记录
    fun saveHistory(result: String, selectedOption: String?) {
        val task = this.task.value ?: return
        val entity = ReadHistoryEntity().apply {
            source = this@ReadTaskOneViewModel.source
            taskIndex = task.taskIndex
            progress = this@ReadTaskOneViewModel.progress
            // loadTaskInfo treats any non-empty result as answered when it restores history.
            this.result = result
            userInput = selectedOption
        }
        // Setting this here means later reads see the new record without reloading the task.
        historyEntity = entity
        ReadHistoryStore.save(entity)
    }

    fun saveResult(correct: Boolean) {
        val task = this.task.value ?: return
        val entity = ReadHistoryEntity().apply {
            source = this@ReadTaskOneViewModel.source
            taskIndex = task.taskIndex
            progress = this@ReadTaskOneViewModel.progress
            // The stored input is the userInput text, not a selected option.
            result = if (correct) "1" else "0"
            userInput = this@ReadTaskOneViewModel.userInput.value
        }
        historyEntity = entity
        ReadHistoryStore.save(entity)
    }

    /**
     * Returns one flag per user answer plus HTML feedback with each expected answer followed by
     * <br>, where wrong or unanswered blanks are wrapped in an orange font tag. For example,
     * expected ["cat","dog"] with input ["Cat","cow"] gives [true,false] and "cat<br><font
     * color='#FF6634'>dog</font><br>".
     */
    fun checkAnswers(userAnswers: List<String>): Pair<List<Boolean>, String> {
        // Sized to the user's answers, so expected blanks beyond that count are only shown in red
        // and not flagged.
        val blankResults = MutableList(userAnswers.size) { false }
        val feedbackText = StringBuilder()
        val ruleList = question.value?.answer?.let { answerElement ->
            if (answerElement.isJsonArray) {
                answerElement.asJsonArray
            } else null
        }
        // When the answer is missing or is not an array, every flag is false and the feedback is
        // empty.
        if (ruleList == null) {
            return Pair(blankResults, feedbackText.toString())
        }
        val ruleSize = ruleList.size()
        for (i in 0 until  ruleSize) {
            val answerValue = ruleList[i].asString ?: ""
            if (i < userAnswers.size) {
                // The comparison ignores case.
                blankResults[i] = userAnswers[i].equals(answerValue, ignoreCase = true)
            }
            // 未作答的空按答错显示
            val displayText = if (i < blankResults.size && blankResults[i]) {
                answerValue
            } else {
                "<font color='#FF6634'>$answerValue</font>"
            }
            feedbackText.append(displayText)
            feedbackText.append("<br>")
        }
        return Pair(blankResults, feedbackText.toString())
    }



    /**
     * The expected answer is the first element of an array, the text of a primitive, or else the
     * element's toString; a missing answer becomes the text "null".
     */
    fun isAnswerCorrect(): Boolean {
        val question = question.value ?: return false
        val options = question.option
        val answerElement = question.answer

        // 手动处理answer的多态类型
        val answer = if (answerElement != null && answerElement.isJsonArray) {
            question.answer?.asJsonArray?.get(0)?.asString
        } else if (answerElement != null && answerElement.isJsonPrimitive) {
            answerElement.asString
        } else {
            question.answer?.toString()
        }

        // An answerIndex of 0 or unset gives -1, which is clamped to 0 so the first option is
        // checked; an answerIndex of 2 checks options[1].
        val selectedIndex = (answerIndex.value ?: 0) - 1
        // An index past the end of the option list throws instead of returning null.
        val selectedValue = options?.get(if (selectedIndex < 0) 0 else selectedIndex) ?: ""
        // This is a substring test, so the option "A. cat" matches the answer "A".
        return selectedValue.contains(answer.toString())
    }

    /**
     * Type 2 uses the number of answerList entries (1 when it is null), type 4 always uses 3, and
     * any other or missing type uses 1.
     */
    fun countAnswerBlanks(): Int {
        val answerParts = question.value?.answerList?.size ?: 1
        return when (task.value?.type ?: 1) {
            2 -> answerParts
            4 -> 3
            else -> 1
        }
    }

}

// 加载题目图片
private fun loadTaskInfoImages(it: ReadQuestion, vm: ReadTaskOneViewModel) {
}
