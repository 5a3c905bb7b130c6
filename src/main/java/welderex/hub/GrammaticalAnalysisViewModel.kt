/*
 * Holds state for grammatical analysis: translation results in LiveData, the source text, the
 * selected word and index (default 0), a split source and word list, and two fixed domain names.
 * Gson is taken lazily from GsonHolder.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData

import com.welderex.lib.ocr.bean.TranslateWordDefInfo

class GrammaticalAnalysisViewModel : ViewModelBase() {
    val tag: String = GrammaticalAnalysisViewModel::class.java.simpleName
    val translateResult = MutableLiveData<List<TranslateWordDefInfo>>()
    var translateSource: String? = null
    var selectedWord: String? = null
    var selectedIndex: Int = 0
    var splitSource: String? = null
    var words: ArrayList<String>? = null
    val splitDomain = "GrammaticalAnalysisSplitDomain"
    val translateDomain = "GrammaticalAnalysisTranslateDomain"

    private val gson by lazy { GsonHolder.gson }
}
