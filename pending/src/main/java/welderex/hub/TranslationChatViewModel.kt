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
}
