/*
 * Holds the state of one reading question. startTask records the source and progress, then loads
 * the task on the IO dispatcher, which fills the LiveData and the image flow. The answer checks
 * compare against the current question, and both save methods persist a ReadHistoryEntity built
 * from the current task, source and progress, also keeping it in historyEntity.
 */
package welderex.hub

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ReadingTaskViewModel : BaseViewModel() {

    /**
     * Question index within the task; set by startTask and stored in every saved history entry.
     */
    private var progress = 0
    private var source: String? = null
    val taskLiveData = MutableLiveData<ReadTask>()
    val questionLiveData = MutableLiveData<ReadQuestion>()
    val pageIndexLiveData = MutableLiveData<Int>(0)
    /**
     * Selected option counted from 1; checkAnswer subtracts 1 to index the options.
     */
    val selectedIndexLiveData = MutableLiveData<Int>(0)
    /**
     * Stays -1 until a history entry with a result restores a previous selection.
     */
    val lastIndexLiveData = MutableLiveData<Int>(-1)
    val answerableLiveData = MutableLiveData<Boolean>(true)
    val hasImageLiveData = MutableLiveData<Boolean>(false)

    var resultData: Int? = null
    val resultLiveData = MutableLiveData<String>()

    var questionList: List<ReadQuestion>? = null
    val imageFlow =
        MutableSharedFlow<Pair<String, Bitmap?>>(
            replay = 0, // 没有粘性
            extraBufferCapacity = 0,
        )
    val imageLiveData = MutableLiveData<Pair<String, Bitmap?>?>()
    var historyEntity: ReadHistoryEntity? = null
    val userInputLiveData = MutableLiveData<String>()

    fun checkAnswer(): Boolean {
        questionLiveData.value?.let {
            val options = it.option
            var answer: String? = null
            // The expected answer is the first array element, the primitive's string, or the
            // element's JSON text; a null answer is compared as the text "null".
            if (it.answer?.isJsonArray == true) {
                answer = it.answer?.asJsonArray?.get(0)?.asString
            } else if (it.answer?.isJsonPrimitive == true) {
                answer = it.answer?.asString
            } else {
                answer = it.answer?.toString()
            }
            // Parsed as (selected - 1 ?: 0) < 0: a selection of 0 gives -1, so compareIndex falls
            // back to 0, while a selection of 3 compares options[2], case-sensitively.
            val checkTrue = selectedIndexLiveData.value?.minus(1) ?: 0 < 0
            val compareIndex = if (checkTrue) 0 else selectedIndexLiveData.value?.minus(1) ?: 0
            // An index beyond the options throws; null options compare as an empty string.
            val selectContent = options?.get(compareIndex) ?: ""

            return selectContent.equals(
                answer.toString(),
                false
            )
        }
        return false
    }

    //获取对比答案结果
    fun buildAnswerResult(correctAnswerList: List<String>): Pair<List<Boolean>, String> {
        // Flags start false, one per correct answer, and only a JSON-array answer is compared,
        // position by position and ignoring case. Each entry is appended with <br> and wrapped in
        // a coloured font tag when it did not match, including entries beyond correctAnswerList.
        // E.g. correct [a, b] and answer [A, c] give [true, false] and "A<br><font…>c</font><br>".
        val answerList =
            correctAnswerList.map { false }.toMutableList()
        val builder = StringBuilder()
        questionLiveData.value?.let { question ->
            if (question.answer?.isJsonArray == true) {
                val answerArray = question.answer?.asJsonArray
                val userAnswerSize = answerArray?.size() ?: 0
                (0 until userAnswerSize).forEach { index ->
                    val userAnswer =
                        answerArray?.get(index)?.asString ?: ""
                    if (index < correctAnswerList.size) answerList[index] =
                        correctAnswerList[index].equals(userAnswer, true)
                    var content = userAnswer
                    if (answerList.getOrElse(index) { false }.not()) {
                        content = "<font color='#FF6634'>$content</font>"
                    }
                    builder.append(content)
                    builder.append("<br>")
                }
            }
        }
        return Pair(answerList, builder.toString())
    }

    //获取空的个数
    fun getBlankCount(): Int {
        // Type 2 uses the answer list size, or 1 when it is absent; type 4 always gives 3; any
        // other type, or no task, gives 1.
        var blankCount = 1 //1个空
        val answerCount = questionLiveData.value?.answerList?.size?:1
        val type = taskLiveData.value?.type?:1
        when (type) {
            2 -> {
                blankCount = answerCount
            }

            4 -> {
                blankCount = 3
            }

        }
        return blankCount
    }

    //保存正误结果
    fun saveResult(isCorrect: Boolean) {
        // Does nothing without a task; the result is stored as "1" or "0" together with the
        // current user input.
        taskLiveData.value?.let {
            val historyEntity = ReadHistoryEntity().apply {
                source = this@ReadingTaskViewModel.source
                taskIndex = it.taskIndex
                progress = this@ReadingTaskViewModel.progress
                result = if (isCorrect) "1" else "0"
                userInput = userInputLiveData.value
            }
            this.historyEntity = historyEntity
            historyEntity.saveReadHistory()
        }
    }

    //存储用户选择记录
    fun saveHistory(result: String, userInput: String) {
        // Builds the same record as saveResult but takes the result and input from the caller; the
        // new entity replaces historyEntity.
        taskLiveData.value?.let {  task->
                val historyEntity = ReadHistoryEntity().apply {
                    source = this@ReadingTaskViewModel.source
                    taskIndex = task.taskIndex
                    progress = this@ReadingTaskViewModel.progress
                    this.result = result
                    this.userInput = userInput
                }
                this.historyEntity = historyEntity
                historyEntity.saveReadHistory()

        }
    }

    //拼接key
    fun reportKey() {
        "reading_${taskLiveData.value?.taskIndex}_$progress"
    }

    fun startTask(source: String?, item: ReadTask, progress: Int, pageIndex: Int) {
        this.progress = progress
        this.pageIndexLiveData.postValue(pageIndex)
        this.source = source
        // Loading runs on the IO dispatcher, so loadReadTask posts LiveData values rather than
        // setting them.
        viewModelScope.launch(Dispatchers.IO) {
            loadReadTask(item, progress)
        }
    }
}
