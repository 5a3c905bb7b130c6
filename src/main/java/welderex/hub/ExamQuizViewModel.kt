/*
 * Runs a word-exam session. It keeps an ordered quiz list with a pointer into it, builds each
 * question from a per-word cache or the word-data store, and writes every answer to the learning
 * and familiarity tables. Pages read quizzes through currentIndex and currentQuiz. An answer goes
 * submitResult → submitAnswer → saveLearningRecord, which does its database work off the main
 * thread, while advanceIndex and refreshQuizList move the pointer or reorder the remaining
 * quizzes. Set indexKey before loading or saving, because the settings key, the data file choice
 * and the record source are all built from it.
 */
package welderex.hub

import android.database.Cursor
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.exam.vm.ExamHomeViewModel
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.pojo.ExamSettingInfo
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.database.impl.WordLearningRepository
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExamQuizViewModel : BaseViewModel() {

    // 当前阶段，阶段更大的题目视为后续题目
    val currentPhase = ObservableInt(2)
    /**
     * False while advanceIndex waits to switch quizzes; a page's answered state reaches it through
     * loadingState.
     */
    val isReady = MutableLiveData(false)
    val isAnswerShown = MutableLiveData(false)
    /** Exam mode: on when the page is not a review (WordExamV7Activity posts it from its extras). */
    val examModeEnabled = MutableLiveData(false)
    val isSaving = MutableLiveData<Boolean>()
    // 题目序列
    val quizList = MutableLiveData<MutableList<ExamQuizInfo>>()
    // 当前页面暂存的题目，后续追加至题目序列
    val pendingQuizInfos = ArrayList<ExamQuizInfo>()
    // 按uwid缓存的题目
    val questionCache = LinkedHashMap<String, ExamQuestionEntity>()
    // 当前指针
    val currentIndex = MutableLiveData(0)
    // 当前题目Info
    val currentQuiz = MutableLiveData<ExamQuizInfo?>()
    /** A right answer of the multi-input page, posted before the question is recorded as answered. */
    val answerResult = MutableLiveData<Boolean>()
    /** The answers given so far, one per submitted quiz; the selection page skips ahead on a change. */
    val progressInfo = MutableLiveData<List<Boolean?>>()
    /**
     * Backing list for progressInfo; submitResult appends to it and posts a copy, so observers
     * never hold the list that keeps growing.
     */
    private val givenAnswers = arrayListOf<Boolean?>()
    /**
     * The quiz page made current ([currentQuiz]) with its word to sound, when the exam settings
     * ask for sound (autoSound); the page showing that word plays it 300 ms later.
     */
    val pendingResult = MediatorLiveData<ExamHomeViewModel.PendingSound>().apply {
        // Runs on every change of currentQuiz and reads the stored settings each time; a quiz
        // without uwid, or autoSound off, leaves the previous PendingSound in place rather than
        // clearing it.
        addSource(currentQuiz) { quiz ->
            val uwid = quiz?.uwid
            if (!uwid.isNullOrEmpty() && loadExamSetting().autoSound) {
                value = ExamHomeViewModel.PendingSound(uwid, quiz.phase, uwid)
            }
        }
    }
    /**
     * Pairs of uwid and phase, appended one per quiz recorded through submitResult, in answer
     * order.
     */
    val history = arrayListOf<Pair<String?, Int>>()
    /** [history] under the name the multi-input page's result observer adds the right answers to. */
    val answeredQuestions: ArrayList<Pair<String?, Int>> get() = history
    // 页面配置
    val examSettingInfo = MutableLiveData<ExamSettingInfo?>()
    val questionCounter = MutableLiveData<Int>(0)
    // 是否正在提交
    val isSubmitting = MutableLiveData<Boolean>(false)
    // 选中的下标索引
    var selectedIndex = -1
    var lastSavedTime = -1L
    var unitName: String?= null
    /**
     * When this is null, the string templates below turn it into the text "null", so settings and
     * records are then stored under that key.
     */
    var indexKey: String?= null

    /** 读取当前课程的页面配置 */
    fun loadExamSetting(): ExamSettingInfo = try {
        // A local delegated property read on each call; the key carries indexKey, so each book
        // keeps its own settings.
        val examSettingJson by PreferenceDelegate("exam_page_settings_$indexKey", "")
        if (examSettingJson.isNullOrEmpty())
            ExamSettingInfo()
        else {
            gson.fromJson(examSettingJson, ExamSettingInfo::class.java)
        }
    } catch (e: Exception) {
        // Malformed JSON is logged and replaced by default settings instead of failing the caller.
        WelderexLogApi.error(TAG, e.message)
        ExamSettingInfo()
    }

    /** 将当前题保存至学习数据库 */
    fun saveLearningRecord(isRight: Boolean, info: ExamQuestionEntity) {
        // The database work runs on the IO dispatcher; a question without uwid is not recorded at
        // all.
        viewModelScope.launch(Dispatchers.IO) {
            // 添加学习记录
            val uwid = info.uwid ?: return@launch
            val status = if (isRight) 1 else 0
            val type = info.type
            WelderexLogApi.error(TAG, "保存学习记录：结果：${status == 1},word:${info.word},题型：${type}")
            // The record source is the book key as text, so records of different books on the same
            // day are kept apart.
            val source = "$indexKey"
            // Number of phases configured for this book; the all-phases check below needs at least
            // selectPhaseCount - 1 right answers.
            val selectPhaseCount = StudyPlanApi.getExamQuizSetting(indexKey).size
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            WelderexLogApi.error(StudyPlanApi.TAG,  "[bdc]-[scb] addLearningRecord() indexKey=$indexKey uwid=$uwid type=$type status=$status selectPhaseCount=$selectPhaseCount")
            // Serialises this read-then-write sequence with other code synchronized on the same
            // object, so two answers for one word cannot both find no record and both insert.
            synchronized(WordLearningRepository) {
                var cursor: Cursor? = null
                try {
                    BaseApplication.application
                    val database = DatabaseManager.getDatabase(true)
                    val ts = WelderexAppEnvApi.ts
                    val currentTimeMillis = System.currentTimeMillis()
                    // 当天零点（秒）
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = currentTimeMillis
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    // Midnight of the local day in seconds: an answer at 14:35:20 gets that day's
                    // 00:00:00, so all answers of one calendar day share a zero_time.
                    val zeroTime = calendar.timeInMillis / 1000
                    // One record per user, source, day, word and quiz type; whether it exists
                    // decides between a first answer (insert plus familiarity update) and a repeat
                    // answer (status upgrade only).
                    cursor = database?.rawQuery(
                        "select * from table_learning_info where uid=? and source=? and zero_time=? and uwid=? and type=?;",
                        arrayOf(uid, source, zeroTime.toString(), uwid, type.toString())
                    )
                    if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                        WelderexAppDBApi.closeCursor(cursor)
                        // status is 1 for right and 0 for wrong; new rows get state 1.
                        database?.execSQL(
                            "replace into table_learning_info(uid,source,uwid,type,status,zero_time,state,modify_time) VALUES(?,?,?,?,?,?,?,?);",
                            arrayOf<Any?>(uid, source, uwid, type, status, zeroTime, 1, ts)
                        )
                        WelderexLogApi.error(
                            WordLearningRepository.TAG,
                            "addLearningRecord() source : $source uwid : $uwid type : $type status : $status"
                        )
                        // Sums the day's right answers for this word over every type except 1,
                        // across all sources.
                        cursor = database?.rawQuery(
                            "select sum(status) from table_learning_info where uid=? and uwid=? and zero_time=? and type!=?;",
                            arrayOf(uid, uwid, zeroTime.toString(), 1.toString())
                        )
                        // 当天各题型是否均已答对
                        val reachedAllPhases = if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.moveToFirst()
                            // Example: with 3 configured phases, the word counts as done for the
                            // day once the sum reaches 2.
                            cursor.getInt(0) >= selectPhaseCount - 1
                        } else {
                            false
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                        cursor = database?.rawQuery(
                            "select * from table_familiar where uid=? and uwid=?;",
                            arrayOf(uid, uwid)
                        )
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.moveToFirst()
                            // A wrong answer leaves an existing familiarity row untouched. A right
                            // one raises the level by one only while it is below 4 and all phases
                            // are reached. At level 4 or above, a right answer with all phases
                            // reached only sets state to 2.
                            if (1 == status) {
                                if (cursor.getInt(cursor.getColumnIndex("level")) < 4) {
                                    if (reachedAllPhases) {
                                        database?.execSQL(
                                            "update table_familiar SET level=level+1, modify_time=?, state=? where uid=? and uwid=?;",
                                            arrayOf<Any?>(ts, 2, uid, uwid)
                                        )
                                    }
                                } else if (reachedAllPhases) {
                                    database?.execSQL(
                                        "update table_familiar SET state=? where uid=? and uwid=?;",
                                        arrayOf<Any?>(2, uid, uwid)
                                    )
                                }
                            }
                        } else {
                            // A word with no familiarity row gets one at level 2 if this right
                            // answer completed the day's phases, otherwise at level 1.
                            database?.execSQL(
                                "replace into table_familiar(uid,uwid,level,modify_time,state) VALUES(?,?,?,?,?);",
                                arrayOf<Any?>(uid, uwid, if (1 == status && reachedAllPhases) 2 else 1, WelderexAppEnvApi.ts, 2)
                            )
                        }
                    } else {
                        // A repeat answer of the same type on the same day writes only when right,
                        // turning status to 1, so a later wrong answer never downgrades it;
                        // familiarity is not touched here.
                        cursor!!.moveToFirst()
                        if (1 == status) {
                            database?.execSQL(
                                "update table_learning_info SET status=?, modify_time=?, state=? where uid=? and source=? and zero_time=? and uwid=? and type=?;",
                                arrayOf<Any?>(status, ts, 2, uid, source, zeroTime, uwid, type)
                            )
                        }
                        WelderexAppDBApi.closeCursor(cursor)
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(WordLearningRepository.TAG, e)
                } finally {
                    // Closes whichever cursor was assigned last, also after an exception.
                    WelderexAppDBApi.closeCursor(cursor)
                }
            }
        }
    }

    /** 读取指定题型的题目信息，优先使用缓存 */
    /**
     * Builds the quiz list of book [bookId] and posts it to [quizList] ([ExamQuizLoader]): the
     * day's new-word tasks when [isNew], otherwise its review tasks.
     */
    suspend fun indexQuizList(bookId: String, isNew: Boolean) = ExamQuizLoader(this, bookId, isNew).load()

    /**
     * Builds the quiz list of book [bookId] for exam phase [phase] and posts it to [quizList]
     * ([ExamQuizBuilder]); a preset book also quizzes its mastered words.
     */
    suspend fun loadQuizList(bookId: String, isPresetBook: Boolean, reviewMode: Boolean, phase: Int) =
        ExamQuizBuilder(bookId, reviewMode, isPresetBook, phase, this).build()

    /** [loadQuestion] under the name the selection and detail pages use. */
    fun loadQuestionOfType(type: Int, uwid: String): ExamQuestionEntity? = loadQuestion(type, uwid)

    /** The book being examined ([indexKey]), under the name the exam pages read. */
    val bookId: String? get() = indexKey

    /** The quiz type of the page shown ([currentPhase]). */
    val quizType: ObservableInt get() = currentPhase

    /** A page's answered state, forwarded by the page: it is what lets the pager go on ([isReady]). */
    val loadingState: MutableLiveData<Boolean> get() = isReady

    /**
     * Records the answer to the quiz shown ([currentQuiz]) as [submitAnswer] does, with its
     * question as [loadQuestion] read it, and posts it to [answerResult].
     */
    fun submitResult(isRight: Boolean) {
        val quiz = currentQuiz.value ?: return
        val uwid = quiz.uwid ?: return
        // The question comes from the quiz itself or else from the cache; if neither has it, the
        // answer is dropped and nothing is recorded or posted.
        val question = quiz.questionEntity ?: questionCache[uwid] ?: return
        history.add(Pair(uwid, quiz.phase))
        submitAnswer(isRight, question)
        answerResult.postValue(isRight)
        givenAnswers.add(isRight)
        progressInfo.postValue(givenAnswers.toList())
    }

    fun loadQuestion(type: Int, uwid: String): ExamQuestionEntity? {
        // A cache hit skips the store. Otherwise books whose key is in primaryCodes read the
        // .train data and the rest read .quiz. A parse failure yields null, which is not cached,
        // so the next call tries again.
        val question = questionCache[uwid] ?: ((if (indexKey in WordConstants.primaryCodes) getCikuDataByUwid(uwid, ".train", "$gtype")
            else getCikuDataByUwid(uwid, ".quiz", "$gtype"))?.let {
            kotlin.runCatching {
                gson.fromJson(it, ExamQuestionEntity::class.java)
            }.getOrNull()
        }?.also {
            questionCache[uwid] = it
        })
        // The cached object itself is modified, so each call overwrites the type, options and
        // phrase fields left by a call for another type. sentence and img keep their old values
        // when the group's value is empty.
        val parsed = question?.apply {
            // 主动传type
            this.type = type
            // 获取要展示的语境上下文
            ((questions?.get("$indexKey") ?: questions?.values?.firstOrNull())
                ?.firstOrNull { it.type == "$type" })?.let { group ->
                options = group.options
                phraseInput = group.phrase
                phraseDef = group.chdef
                if (!group.word.isNullOrEmpty()) {
                    sentence = group.word!!
                }
                if (!group.img.isNullOrEmpty()) {
                    img = group.img!!
                }
            }
        }
        return parsed
    }

    /**
     * 本题做完，切换下一题阶段
     */
    fun advanceIndex() {
        // Both flags are posted at once. The index moves after 1 s and submitting clears 600 ms
        // later, so the page stays in the submitting state for 1.6 s in total.
        isSubmitting.postValue(true)
        isReady.postValue(false)
        // 延迟切题，期间保持提交状态
        viewModelScope.launch {
            delay(1000L)
            // 切到下一index
            currentIndex.postValue((currentIndex.value ?: 0) + 1)
            delay(600L)
            isSubmitting.postValue(false)
        }
    }

    /**
     * 保存答题结果，若当前为最后一题则指针后移
     */
    fun submitAnswer(isRight: Boolean, info: ExamQuestionEntity) {
        saveLearningRecord(isRight, info)
        // Only the last quiz moves the pointer here, one past the end: with 5 quizzes, index 4
        // becomes 5. With no list the comparison is against null and nothing moves.
        if (currentIndex.value == quizList.value?.let { it.size - 1 }) {
            currentIndex.postValue((currentIndex.value ?: 0) + 1)
        }
    }

    /**
     * 刷新题目列表
     */
    fun refreshQuizList(uwid: String, isPending: Boolean) {
        // Unconfined starts the block on the calling thread, and as it never suspends it runs to
        // the end before the call returns. The list is changed in place before a copy is posted.
        viewModelScope.launch(Dispatchers.Unconfined) {
            val quizs = quizList.value
            if (isPending) {
                // 将该单词更高阶段的暂存题目移至列表末尾
                val tempdels = arrayListOf<ExamQuizInfo>()
                pendingQuizInfos.forEach {info ->
                    if (info.uwid == uwid && info.phase > currentPhase.get()) {
                        tempdels.add(info)
                    }
                }
                quizs?.removeAll(tempdels)
                quizs?.addAll(tempdels)
            } else {
                // 移除当前题之后属于该单词的题目
                val newQuizs = arrayListOf<ExamQuizInfo>()
                // Scans only after the pointer, so the current and earlier quizzes of the word
                // stay.
                for (quiz in ((currentIndex.value ?: 0) + 1) until (quizs?.size ?: 0)) {
                    quizs?.get(quiz)?.apply {
                        if (this.uwid == uwid) {
                            newQuizs.add(this)
                        }
                    }
                }
                quizs?.removeAll(newQuizs)
            }
            // sortBy is stable, so moved quizzes end up last within their phase. Example: [A2, B3,
            // C2] with A moved becomes [B3, C2, A2], then sorts to [C2, A2, B3].
            quizs?.sortBy { it.phase }
            // A new list instance is posted, so observers see a changed value rather than the same
            // mutated object.
            quizList.postValue(ArrayList<ExamQuizInfo>().apply { quizs?.let { sorted -> addAll(sorted) } })
        }
    }
}
