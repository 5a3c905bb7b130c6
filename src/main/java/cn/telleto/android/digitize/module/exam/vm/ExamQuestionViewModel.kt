/*
 * Holds the state of a single exam question page: showQuestion turns an ExamQuestionEntity and the
 * exam settings into the texts, options, image, examples and position flags that the page binds
 * to. Values backed by the SavedStateHandle, such as passed, the result, first-right, the detail
 * flags, user input and uwid, survive process recreation, and init restores uwid from the handle.
 * Collect status, familiarity and the masterish flag are loaded or written by coroutines on the IO
 * dispatcher. showQuestion starts the collect-status and familiarity lookups only after it has set
 * uwid and currentQuestion.
 */
package cn.telleto.android.digitize.module.exam.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ExamExampleEntity
import cn.telleto.android.digitize.pojo.ExamOptionEntity
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.pojo.ExamSettingInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BinaryOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import java.util.ArrayList
import java.util.Collections

class ExamQuestionViewModel(val handle: SavedStateHandle) : BaseViewModel() {
    val options = MutableLiveData<List<ExamOptionEntity>>()
    val currentQuestion = MutableLiveData<ExamQuestionEntity>()
    /**
     * Handle-backed flags with a default start false when nothing was saved. resultLive has no
     * default and stays null until a value is set.
     */
    val passed = handle.getLiveData("bundle_passed", false)
    val answered = MutableLiveData(false)
    val resultLive = handle.getLiveData<Boolean>("bundle_result")
    /**
     * Defaults to true when nothing was saved; each assignment also writes it to the handle.
     */
    var firstRight = handle.get<Boolean>("bundle_first_right") ?: true
        set(value) {
            field = value
            handle["bundle_first_right"] = value
        }

    val score = IntObservableField()
    val masterState = BooleanObservableField(false)
    val collected = MutableLiveData(false)

    /**
     * It is nullable and has no default, so it is null until a value is stored under its key.
     */
    val hasMaster = handle.getLiveData<Boolean?>("bundle_has_master")

    val enabled: MutableLiveData<Boolean> = MutableLiveData(true)

    val showDetail = handle.getLiveData("bundle_show_detail", false)
    val userInput = handle.getLiveData("bundle_user_input", "")
    val showDetailArrow = handle.getLiveData("bundle_show_detail_arrow", false)

    val phraseText: MutableLiveData<String> = MutableLiveData()
    val imageUrl = MutableLiveData<String?>()
    val definition = MutableLiveData<String?>()
    val collocation = MutableLiveData<String?>()
    val examples = MutableLiveData<List<ExamExampleEntity>?>()
    val hasPosition = MutableLiveData(false)
    val isPhraseVerb = MutableLiveData(false)
    val wordFamiliar = MutableLiveData<Int>()
    val collectStatus = MutableLiveData<Int>()
    val flagged = BooleanObservableField()
    /** The hint of a selection question: false shows the hint button, true shows the example instead. */
    val showHint = BooleanObservableField(false)

    /**
     * Each assignment is mirrored into the handle, so init can restore it after process
     * recreation.
     */
    var uwid: String? = null
        set(value) {
            field = value
            handle["bundle_uwid"] = value
        }
    var courseKey: String? = null

    /**
     * This must be called on the main thread, because currentQuestion is assigned with value
     * rather than posted. The options list is shuffled in place, so the entity passed in keeps the
     * new order, and each call reorders it again.
     */
    fun showQuestion(entity: ExamQuestionEntity, settingInfo: ExamSettingInfo) {
        uwid = entity.uwid
        refreshCollectStatus()
        entity.options?.also { Collections.shuffle(it) }
        options.postValue(entity.options ?: ArrayList<ExamOptionEntity>())
        // A null courseKey looks up the empty key. When a course entry is found, it overrides the
        // entity's phrase and, further down, the definition and examples.
        val trainCourse = entity.course?.get(courseKey ?: "")
        trainCourse?.apply { entity.phrase = this.phrase }
        // Picks the prompt text by type. Type 2 shows phrase, or else word. Type 3 shows chdef
        // first when defLang is 7, and otherwise endef, then chdef, then word. Type 5 prefers
        // phraseDef, falls back like type 3, and adds the position as a prefix: pos "n" with the
        // text "apple" gives "n. apple". Type 4 shows nothing, type 7 shows the sentence, and any
        // other type shows the word.
        val phrase = when (entity.type) {
            2 -> if (entity.phrase.isNullOrEmpty().not()) entity.phrase else entity.word
            3 -> if (settingInfo.defLang == 7) entity.chdef ?: entity.word else entity.endef ?: entity.chdef ?: entity.word
            4 -> ""
            5 -> (if (entity.phraseDef.isNullOrEmpty().not()) entity.phraseDef else if (settingInfo.defLang == 7) entity.chdef ?: entity.word else entity.endef ?: entity.chdef ?: entity.word).let {
                if (entity.pos.isNullOrEmpty()
                        .not()
                ) "${entity.pos}. $it" else it
            }
            7 -> entity.sentence
            else -> entity.word
        }
        phraseText.postValue(phrase)
        when (entity.type) {
            7 -> imageUrl.postValue(entity.img)
            else -> imageUrl.postValue(null)
        }
        trainCourse?.apply {
            // Missing halves become empty: endef "apple" with no chdef posts "apple" followed by
            // two spaces.
            definition.postValue("${this.endef ?: ""}  ${this.chdef ?: ""}")
        } ?: definition.postValue("${entity.endef ?: ""}  ${entity.chdef ?: ""}")

        // Only the first example decides what is posted. If it has no data but has a word, the
        // whole example list is posted; otherwise its own data is posted. With no example at all,
        // collocation and examples keep their previous values. The local name shadows the
        // property, so the property is reached through this.
        var examples = trainCourse?.example?.firstOrNull() ?: entity.example?.firstOrNull()

        examples?.let {
            collocation.postValue(it.collo)
            if (it.data.isNullOrEmpty() && it.word.isNullOrEmpty().not()) {
                this.examples.postValue(trainCourse?.example ?: entity.example)
            } else this.examples.postValue(it.data)
        }
        WelderexLogApi.error(
            TAG,
            "posUpperPosition() bookId=$courseKey pos=${entity.pos} pos=${currentQuestion.value?.pos} phrase=${entity.phrase}"
        )
        // "phr v" marks a phrasal verb: any other non-empty pos sets hasPosition, "phr v" sets
        // isPhraseVerb, and a null or empty pos sets both to false.
        hasPosition.postValue(entity.pos != "phr v" && entity.pos.isNullOrEmpty().not())
        isPhraseVerb.postValue(entity.pos == "phr v" && entity.pos.isNullOrEmpty().not())
        // Set before the familiarity lookup starts, so it reads this question, not the one before.
        currentQuestion.value = entity
        updateWordFamiliar()
    }

    fun refreshCollectStatus() {
        viewModelScope.launch(Dispatchers.IO) { refreshCollectStatusAsync() }
    }

    private val masterMutex = Mutex()
    /**
     * The mutex lets only one masterish update run at a time: a second call waits until the first
     * has finished before its own update starts. operation is handed each uwid and flag unchanged.
     */
    fun setMasterish(operation: (String, Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { masterMutex.withLock { setWordMasterishAsync { uwid, flag -> operation.invoke(uwid, flag) } } }
    }

    fun updateWordFamiliar() {
        viewModelScope.launch(Dispatchers.IO) { updateWordFamiliarAsync() }
    }

    init {
        // The saved uwid is restored here, and the collect status is reloaded for it.
        handle.keys().forEach { key ->
            if (key == "bundle_uwid") {
                // Only the bundle_uwid key is acted on. Assigning through the setter writes the
                // same value back into the handle.
                uwid = handle[key]
                refreshCollectStatus()
            }
        }
    }
}
