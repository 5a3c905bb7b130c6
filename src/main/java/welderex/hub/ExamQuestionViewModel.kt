/*
 * Holds the state of one exam question screen as LiveData and observable fields. Several of them
 * are backed by SavedStateHandle keys, so they can be restored with the handle. loadQuestion
 * records the uwid, refreshes the collection flag and shuffles the options. It then derives the
 * prompt, image, meaning, collocation and examples from the question type and the course entry
 * chosen by bookId, and starts a familiarity check. Collection and familiarity lookups run on the
 * IO dispatcher. bookId must be set before loadQuestion, because it selects the course entry.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ExamExampleEntity
import cn.telleto.android.digitize.pojo.ExamOptionEntity
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.pojo.ExamSettingInfo
import cn.telleto.android.digitize.pojo.ExamTrainCourseEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Collections

class ExamQuestionViewModel(val handle: SavedStateHandle) : BaseViewModel() {

    val options: MutableLiveData<List<ExamOptionEntity>?> = MutableLiveData()
    /**
     * The setter mirrors each value into "bundle_uwid", so the init block can restore it.
     */
    var uwid: String? = null
        set(value) {
            field = value
            handle["bundle_uwid"] = value
        }
    var bookId: String? = null

    /**
     * Every result is sent with postValue, so observers receive it later on the main thread, and
     * quick successive posts may be merged.
     */
    fun loadQuestion(questionEntity: ExamQuestionEntity, settingInfo: ExamSettingInfo) {
        uwid = questionEntity.uwid
        // This sees the new uwid, because the assignment comes first.
        refreshCollectionState()

        // Shuffles the list in place, so the entity's own order changes too; null options become
        // an empty list.
        questionEntity.options?.let { Collections.shuffle(it) }
        options.postValue(questionEntity.options ?: ArrayList())

        var courseEntity: ExamTrainCourseEntity? = null
        questionEntity.course?.let {
            // A null bookId looks up the key ""; a missing key leaves courseEntity null.
            courseEntity = it[bookId ?: ""]
        }
        courseEntity?.let {
            // The course phrase overwrites the question's phrase before type 2 reads it below.
            questionEntity.phrase = it.phrase
        }

        // When defLang is 7, chdef is preferred; otherwise the order is endef, chdef, then word.
        // Type 4 shows nothing, type 7 shows the sentence, and unknown types show the word.
        val word = when (questionEntity.type) {
            5 -> {
                if (!questionEntity.phraseDef.isNullOrEmpty()) {
                    questionEntity.phraseDef
                } else {
                    if (settingInfo.defLang == 7) questionEntity.chdef ?: questionEntity.word
                    else questionEntity.endef ?: questionEntity.chdef ?: questionEntity.word
                }.let {
                    // The pos prefix applies to phraseDef as well, e.g. pos "n" and definition
                    // "apple" give "n. apple".
                    if (!questionEntity.pos.isNullOrEmpty()) {
                        "${questionEntity.pos}. $it"
                    } else {
                        it
                    }
                }
            }

            4 -> ""

            3 -> {
                if (settingInfo.defLang == 7) questionEntity.chdef ?: questionEntity.word
                else questionEntity.endef ?: questionEntity.chdef ?: questionEntity.word
            }

            2 -> {
                if (!questionEntity.phrase.isNullOrEmpty()) {
                    questionEntity.phrase
                } else questionEntity.word
            }

            7 -> questionEntity.sentence
            else -> questionEntity.word
        }
        wordText.postValue(word)

        // Only type 7 shows an image; every other type clears it.
        if (questionEntity.type == 7) {
            imageUrl.postValue(questionEntity.img)
        } else {
            imageUrl.postValue(null)
        }

        // Missing parts become empty strings joined by two spaces, e.g. endef "fruit" and null
        // chdef give "fruit  ".
        courseEntity?.let {
            meaningText.postValue("${it.endef ?: ""}  ${it.chdef ?: ""}")
        } ?: kotlin.run {
            meaningText.postValue("${questionEntity.endef ?: ""}  ${questionEntity.chdef ?: ""}")
        }

        // The question's example is used only when the course entry is absent or has no examples.
        val wordEntity = (courseEntity?.example?.firstOrNull()
            ?: questionEntity.example?.firstOrNull())
        // With no example at all, collocation and exampleList are cleared.
        wordEntity?.let {
            collocation.postValue(it.collo)
            // An example with a word but no data means the whole example list is shown instead of
            // one entry's data.
            if (it.data.isNullOrEmpty() && !it.word.isNullOrEmpty()) {
                exampleList.postValue(courseEntity?.example ?: questionEntity.example)
            } else {
                exampleList.postValue(it.data)
            }

        } ?: kotlin.run {
            collocation.postValue(null)
            exampleList.postValue(null)
        }

        // question.value still holds the previous question here, because the new one is posted
        // later.
        WelderexLogApi.error(
            TAG,
            "posUpperPosition() bookId=$bookId pos=${questionEntity.pos} pos=${question.value?.pos} phrase=${questionEntity.phrase}"
        )

        // A pos of "phr v" sets only isPhrasalVerb, any other non-empty pos sets only hasPos, and
        // a null or empty pos sets neither.
        hasPos.postValue(
            questionEntity.pos != "phr v" && !questionEntity.pos.isNullOrEmpty()
        )
        isPhrasalVerb.postValue(
            questionEntity.pos == "phr v" && !questionEntity.pos.isNullOrEmpty()
        )

        question.postValue(questionEntity)

        viewModelScope.launch(Dispatchers.IO, block = WordFamiliarCheckCoroutine(this@ExamQuestionViewModel, null))
    }

    /**
     * 刷新收藏状态
     */
    fun refreshCollectionState() {
        // Captures uwid so that a result arriving after uwid has changed is dropped on the check
        // below.
        val id = uwid
        viewModelScope.launch(Dispatchers.IO) {
            val inCollection = DBCollectionApi.isWordInCollection(id)
            if (id == uwid) isInCollection.set(inCollection)
        }
    }

    val question: MutableLiveData<ExamQuestionEntity?> = MutableLiveData()

    val passed: MutableLiveData<Boolean> = handle.getLiveData("bundle_passed", false) //是否闯关成功
    val isAnswered: MutableLiveData<Boolean> = MutableLiveData(false) //是否回答答案完成
    val result: MutableLiveData<Boolean?> = handle.getLiveData("bundle_result") //每道题的对错
    /**
     * Each assignment also writes it to the handle.
     */
    var firstRight: Boolean = handle["bundle_first_right"] ?: true //默认是对的
        set(value) {
            field = value
            handle["bundle_first_right"] = value
        }
    val attemptCounter = MutableCounter(0) //每道题重做次数
    val isBusy: BooleanObservableField = BooleanObservableField(false) //是否繁忙
    val showAnswer: MutableLiveData<Boolean> = MutableLiveData(false)
    val isFamiliar: MutableLiveData<Boolean?> = handle.getLiveData("bundle_has_master") //是否已掌握

    val showMaster: MutableLiveData<Boolean> = MutableLiveData(true)
    val showDetail: MutableLiveData<Boolean> = handle.getLiveData("bundle_show_detail", false)
    val userInput: MutableLiveData<String> = handle.getLiveData("bundle_user_input", "") //记录用户输入
    val showDetailArrow: MutableLiveData<Boolean> = handle.getLiveData("bundle_show_detail_arrow", false)
    private val familiarMutex = Mutex()
    /**
     * The mutex makes toggles run one at a time. Each one reads isFamiliar only after the previous
     * one set it on the main thread. "1" is stored when the word was familiar and "4" otherwise.
     * statusChange receives the old state, runs on the IO thread, and is skipped when uwid is
     * null.
     */
    fun toggleFamiliar(statusChange: (String, Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            familiarMutex.withLock {
            var wasFamiliar = isFamiliar.value ?: false
            DBCollectionApi.updateWordFamiliar(
                uwid.toString(),
                if (wasFamiliar) "1" else "4"
            )
            withContext(Dispatchers.Main) { isFamiliar.value = !wasFamiliar }
            uwid?.let { statusChange.invoke(it, wasFamiliar) }
            }
        }

    }

    val wordText: MutableLiveData<String?> = MutableLiveData()
    val imageUrl: MutableLiveData<String?> = MutableLiveData()
    val meaningText: MutableLiveData<String> = MutableLiveData()
    val collocation: MutableLiveData<String?> = MutableLiveData()
    val exampleList: MutableLiveData<List<ExamExampleEntity?>?> = MutableLiveData()

    /**
     * 词性
     */
    val hasPos = MutableLiveData(false)
    val isPhrasalVerb = MutableLiveData(false)

    val tip = MutableLiveData<String?>()
    val note = MutableLiveData<String?>()

    val isInCollection: BooleanObservableField = BooleanObservableField(false)

    /**
     * Restores uwid only when the key exists; the setter writes the same value back, and
     * collection state is refreshed for it.
     */
    init {
        handle.keys().forEach {
            if ("bundle_uwid" == it) {
                uwid = handle.get<String>(it)
                refreshCollectionState()
            }
        }
    }

}
