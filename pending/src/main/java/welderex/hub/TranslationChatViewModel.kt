package welderex.hub

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.lib.ocr.vm.OcrHistoryViewModel
import com.huawei.hms.mlsdk.text.MLText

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
}
