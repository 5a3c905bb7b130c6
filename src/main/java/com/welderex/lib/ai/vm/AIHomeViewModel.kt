// The AI page's view model (the hub calls it TranslateRepository): the edit text, its translation and the AI history.
package com.welderex.lib.ai.vm

import android.app.Activity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.api.TranslationRequestApi
import com.welderex.lib.ocr.bean.AiTranslationHistoryDao
import com.welderex.lib.ocr.bean.AiTranslationInfo
import com.welderex.lib.ocr.database.OcrDatabaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIHomeViewModel : ViewModel() {

    /** The text being edited. */
    val inputContentFlow = MutableStateFlow<String?>(null)

    /** The last text added by voice or camera recognition. */
    val voiceContentFlow = MutableStateFlow<String?>(null)

    /** The text whose translation the detail page shows. */
    val searchText = MutableStateFlow<String?>(null)

    /** The history entry picked on the history page. */
    val selectedItem = MutableStateFlow<String?>(null)

    /** The translation of [searchText]; null while loading or after a failed request. */
    val translateResult = MutableStateFlow<AppTranslationInfo?>(null)

    val loading = MutableStateFlow(false)

    private var detailJob: Job? = null

    /** True while the user has no AI history yet, so the page shows its first-use hint. */
    val showTutorial = MutableStateFlow(false)

    val historyDao: Lazy<AiTranslationHistoryDao> = lazy { OcrDatabaseRepository.roomDatabase.aiTranslationHistoryDao() }

    val historyList = MutableStateFlow<List<AiTranslationInfo>>(emptyList())

    /** Word splits fetched so far, by word. */
    val cache = HashMap<String, List<AppTranslationInfo.SplitInfo>>()

    /** The recognition language (the voice input's default). */
    var language: String = "zh_cn"

    fun currentLanguage(): String = language

    fun initTutorial() {
        viewModelScope.launch {
            loadHistory()
            showTutorial.value = historyList.value.isEmpty()
        }
    }

    /** Recognized text as one line: whitespace runs (line breaks included) become one space. */
    fun filterString(text: String?): String = text.orEmpty().replace(Regex("\\s+"), " ").trim()

    /**
     * Adds [text] to the edit text ([replace] puts it in place of the text). Text that would take the
     * edit text to 8000 characters or more is dropped with the page's too-long alert.
     */
    fun appendTextContent(text: String?, replace: Boolean) {
        if (text.isNullOrEmpty()) return
        val current = if (replace) "" else inputContentFlow.value.orEmpty()
        val joined = if (current.isEmpty()) text else "$current $text"
        if (joined.length >= MAX_INPUT) {
            WelderexAppUiApi.showToast(R.string.input_toolong_alert)
            return
        }
        inputContentFlow.value = joined
        voiceContentFlow.value = text
    }

    fun stopAudioListPlay() {
        WelderexAppSpeechApi.sharedAppAudioPlayer.stop()
    }

    /** On return to the page, a detail whose translation is missing (a failed request) is loaded again. */
    fun reloadGradedWordsResultAfterResume() {
        val text = searchText.value
        if (!text.isNullOrEmpty() && translateResult.value == null && !loading.value) {
            loadDetail(text)
        }
    }

    fun setKeyword(keyword: String) {
        searchText.value = keyword
    }

    /** Stores [text] as the newest history entry and reloads the list. */
    fun addSearchHistory(text: String?) {
        if (text.isNullOrBlank()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                historyDao.value.saveData(uid(), atype(), AiTranslationInfo(text))
            }
            loadHistory()
        }
    }

    /** Stores the edit text in the history. */
    fun saveInputContent() {
        addSearchHistory(inputContentFlow.value)
    }

    fun selectItem(text: String) {
        selectedItem.value = text
        inputContentFlow.value = text
    }

    /** Translates [text] for the detail page. */
    fun loadDetail(text: String) {
        searchText.value = text
        translateResult.value = null
        loading.value = true
        detailJob?.cancel()
        detailJob = viewModelScope.launch {
            val info = withContext(Dispatchers.IO) {
                runCatching { TranslationRequestApi.translateInfo(text, language, true) }.getOrNull()
            }
            translateResult.value = info?.takeIf { it.isSuccess }
            info?.data?.splitlist?.let { cache[text] = it }
            loading.value = false
        }
    }

    /** Translates the edit text; an empty text only shows the input hint. */
    fun translate(activity: Activity?, text: TextFieldValue) {
        val content = text.text.trim()
        if (content.isEmpty()) {
            WelderexAppUiApi.showToast(activity?.getString(R.string.input_hint))
            return
        }
        inputContentFlow.value = content
        loadDetail(content)
    }

    /** The dictionary split of [word], from the cache or the server; [callback] gets an empty list on failure. */
    fun fetchWordDefs(word: String, callback: (List<AppTranslationInfo.SplitInfo>) -> Unit) {
        cache[word]?.let { return callback(it) }
        viewModelScope.launch {
            val defs = withContext(Dispatchers.IO) {
                runCatching { TranslationRequestApi.splitWordsToList(word) }.getOrNull()
            }.orEmpty()
            if (defs.isNotEmpty()) cache[word] = defs
            callback(defs)
        }
    }

    /** Clears the edit text and the shown translation. */
    fun clickClear() {
        inputContentFlow.value = null
        voiceContentFlow.value = null
        searchText.value = null
        translateResult.value = null
    }

    fun deleteChatHistory(info: AiTranslationInfo) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { historyDao.value.delete(info) }
            historyList.value = historyList.value.filter { it !== info && it.id != info.id }
        }
    }

    fun clearChatHistory() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                historyDao.value.getData(uid(), atype())?.forEach { historyDao.value.delete(it) }
            }
            historyList.value = emptyList()
        }
    }

    /** Reads the user's history of this app type, newest first. */
    suspend fun loadHistory() {
        historyList.value = withContext(Dispatchers.IO) { historyDao.value.getData(uid(), atype()) }.orEmpty()
    }

    private fun uid(): String = WelderexAppAccountApi.currentLoginUserUid

    private fun atype(): String = WelderexAppEnvApi.atypeId.toString()

    companion object {
        /** The edit text's length limit, as the edit page's. */
        const val MAX_INPUT = 8000
    }
}
