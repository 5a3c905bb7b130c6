package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.lib.ocr.vm.OcrHistoryViewModel
import com.huawei.hms.mlsdk.text.MLText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslationChatViewModel : ViewModelBase() {


    /**
     * Built once on first use; MLText values go through the registered adapter.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(MLText::class.java, OcrHistoryViewModel.MLTextJsonAdapter())
            .create()
    }

    /**
     * Starts at the first item.
     */
    var position: Int = 0
    val chatContents: MutableLiveData<List<TranslationChatContentInfo>> = MutableLiveData()

    /**
     * Translates the edited text line by line off the main thread; the result replaces chatContents.
     */
    fun singleTranslate(content: String) {
        viewModelScope.launch(Dispatchers.IO) { translateChatLines(content, this@TranslationChatViewModel) }
    }

    /**
     * The rows of a stored OCR record (OcrTextCompareActivity): each recognised block of [recognizeJson]
     * (MLText) beside its translation in [translateJson] (block index -> text, as OcrHistoryDetailFragment
     * reads it); posted to chatContents. [languageType] is the record's mode (0 both languages, 1 otherwise);
     * every row carries both texts.
     */
    fun loadTranslations(languageType: Int, recognizeJson: String, translateJson: String?) {
        val rows = runCatching {
            val mlText = gson.fromJson(recognizeJson, MLText::class.java)
            val translations: Map<String, String> = runCatching {
                gson.fromJson<Map<String, String>>(translateJson, object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type)
            }.getOrNull() ?: emptyMap()
            mlText?.blocks.orEmpty().mapIndexedNotNull { index, block ->
                val text = block.value
                if (text.isNullOrEmpty()) null else TranslationChatContentInfo().apply {
                    content = text
                    translation = translations[index.toString()]
                }
            }
        }.getOrNull()
        chatContents.postValue(rows)
    }
}
