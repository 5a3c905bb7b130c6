/*
 * Drives the exam home screen: it reads per-book exam settings from preferences, loads question
 * entities by uwid and caches them, and starts question loading, page removal, progress saving and
 * auto-skip as coroutines in viewModelScope. bookId is state that these methods share:
 * loadQuestions and refreshQuestions set it before launching work, and loadExamSetting,
 * loadQuestionEntity and loadQuestionOfType read it, so one of those loaders should run first.
 * Page changes flow through currentIndex into pendingResult, which looks the page up in
 * questionList and emits a sound request only when the settings enable autoSound.
 */
package cn.telleto.android.digitize.module.exam.vm

import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.pojo.ExamQuizInfo
import cn.telleto.android.digitize.pojo.ExamSettingInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PreferenceDelegate
import welderex.hub.ReviewSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExamHomeViewModel : BaseViewModel() {
    var bookId: String? = null
    var uwid: String? = null

    val quizType = ObservableInt(2)
    val loadingState = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    val refreshing = MutableLiveData<Boolean>()
    /** The quiz pages (word and phase), as the question loaders build them; a blank entry ends the list. */
    val questionList = MutableLiveData<MutableList<ExamQuizInfo>>()

    val cachedQuestions = ArrayList<ExamQuizInfo>()
    val questionCache = LinkedHashMap<String, ExamQuestionEntity>()

    val currentIndex = MutableLiveData(0)
    /** A quiz page's sound to play (the word's uwid, its phase, the sound); the page showing that word plays it after 300 ms. */
    data class PendingSound(val uwid: String?, val phase: Int, val sound: String?)

    /** The page made current ([currentIndex] in [questionList]) with its word to sound, when the settings ask for sound (autoSound). */
    val pendingResult = MediatorLiveData<PendingSound>().apply {
        // Runs on each currentIndex change, and a null index counts as 0. An index past the end of
        // questionList finds no page, so nothing is emitted; the same happens when the page has no
        // uwid, and the mediator then keeps its last value.
        addSource(currentIndex) { index ->
            val quiz = questionList.value?.getOrNull(index ?: 0)
            val uwid = quiz?.uwid
            if (quiz != null && !uwid.isNullOrEmpty() && loadExamSetting().autoSound) {
                value = PendingSound(uwid, quiz.phase, uwid)
            }
        }
    }
    val skippedQuestions = arrayListOf<String>()
    val progressInfo = MutableLiveData<List<Boolean?>>()
    val totalCount = MutableLiveData(0)

    val autoSkipping = MutableLiveData(false)

    var questionIndex = -1
    var startTime = -1L

    /**
     * Parses the settings JSON stored under a key built from bookId: bookId "b1" reads
     * "exam_page_settings_b1", and a null bookId reads "exam_page_settings_null". An empty entry
     * gives a default ExamSettingInfo, and a parse error is logged and also gives defaults.
     * Preferences are read again on every call, including each page change seen by pendingResult.
     */
    fun loadExamSetting(): ExamSettingInfo {
        return try {
            val examSettingJson by PreferenceDelegate("exam_page_settings_$bookId", "")
            if (!examSettingJson.isNullOrEmpty()) {
                gson.fromJson(examSettingJson, ExamSettingInfo::class.java)
            } else {
                ExamSettingInfo()
            }
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, e.message)
            ExamSettingInfo()
        }
    }

    fun loadQuestionEntity(uwid: String): ExamQuestionEntity? {
        // Books listed in ReviewSettings.listCodes read their data with the ".train" postfix, and
        // other books use ".quiz". A missing data line or unparseable JSON returns null.
        val postfix = if (ReviewSettings.listCodes.contains(bookId)) ".train" else ".quiz"
        val dataLine = getCikuDataByUwid(uwid, postfix, gtype.toString())
        if (dataLine == null) return null
        return runCatching {
            gson.fromJson(dataLine, ExamQuestionEntity::class.java)
        }.getOrNull()
    }

    /**
     * Returns the entity for uwid shaped for one quiz type. The question group under bookId is
     * searched for the first question whose type string equals quizType, and that question's
     * options, phrase and definition are copied onto the entity. Sentence and img are replaced
     * only when the question has non-empty values for them.
     */
    fun loadQuestionOfType(quizType: Int, uwid: String): ExamQuestionEntity? {
        val entity = if (questionCache.containsKey(uwid)) {
            questionCache[uwid]
        } else {
            // Only a successful load is cached, so a uwid with no data is looked up again on each
            // call.
            loadQuestionEntity(uwid)?.also { questionCache[uwid] = it }
        }
        entity?.questions?.let { questions ->
            // Fall back to the first group set when the book has no own entry
            (questions["$bookId"] ?: entity.questions?.values?.firstOrNull())?.firstOrNull { question ->
                question.type == quizType.toString()
            }?.let { question ->
                entity.options = question.options
                entity.phraseInput = question.phrase
                entity.phraseDef = question.chdef
                if (!question.word.isNullOrEmpty()) {
                    entity.sentence = question.word!!
                }
                if (question.img.isNullOrEmpty().not()) {
                    entity.img = question.img!!
                }
            }
        }
        // The cached instance itself is changed, so a later call for another type overwrites these
        // fields. When that type has no matching question, the values from the earlier call stay,
        // but type is still set to quizType.
        return entity?.apply { type = quizType }
    }

    /**
     * Records bookId before the IO work starts, so settings and entity lookups made by the loader
     * use this book. refreshing receives the inverse of displayAll.
     */
    fun loadQuestions(type: Int, bookId: String, displayAll: Boolean) {
        this.bookId = bookId
        refreshing.postValue(!displayAll)
        val isTrainModel = ReviewSettings.listCodes.contains(bookId)
        viewModelScope.launch(Dispatchers.IO) {
            loadExamQuestionsForPhase(bookId, isTrainModel, displayAll, type)
        }
    }

    /**
     * Unlike loadQuestions, this posts refreshAll to refreshing unchanged.
     */
    fun refreshQuestions(bookId: String, refreshAll: Boolean) {
        this.bookId = bookId
        refreshing.postValue(refreshAll)
        viewModelScope.launch(Dispatchers.IO) {
            loadStudyExamQuestions(bookId, refreshAll)
        }
    }

    fun removeMasterishPages(ta: String, isMasterish: Boolean) {
        // Unconfined starts the work on the calling thread, and it runs there until its first
        // suspension.
        viewModelScope.launch(Dispatchers.Unconfined) {
            masterishUwidRemovePages(isMasterish, ta)
        }
    }

    /**
     * The save runs in the background on the IO dispatcher, and the index change below does not
     * wait for it to finish.
     */
    fun saveAndAdvance(isRight: Boolean, entity: ExamQuestionEntity) {
        saveQuestionProgress(isRight, entity)
        if (currentIndex.value == (questionList.value?.size?.minus(1))) {
            currentIndex.postValue((currentIndex.value ?: 0) + 1)
        }
    }

    /**
     * Forwards to the (entity, isRight) form on the IO dispatcher and returns at once.
     */
    fun saveQuestionProgress(isRight: Boolean, entity: ExamQuestionEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            saveQuestionProgress(entity, isRight)
        }
    }

    /**
     * Both flags are posted before the skip starts. The skip coroutine runs on viewModelScope's
     * default dispatcher, which is the main thread.
     */
    fun skipToNextQuestion() {
        autoSkipping.postValue(true)
        loadingState.postValue(false)
        viewModelScope.launch {
            autoSkipNextQuestion()
        }
    }
}
