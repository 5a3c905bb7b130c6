package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory.Book
import cn.telleto.android.digitize.repo.network.WebRepoApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The book reader's model (BookReaderFlutterActivity): the opened book from the reading catalog
 * and the lookups the reader page asks for.
 */
class ReaderFragmentViewModel : BaseViewModel() {

    /** The dictionary type id of the opened book (the reader's "getLessonDtypeId"). */
    var briefInterpretation: String? = null

    /** The reading (chapter) uwid the reader was opened on (its "getReadingId"). */
    var phonetic: String? = null

    /** The opened book's catalog entry as JSON (its "getBookInfo"). */
    var example: String? = null

    /** The id of the opened book in the reading catalog. */
    var wordText: String? = null

    /** The dictionary the reading texts are looked up in. */
    private var readerDtype: String? = null

    /**
     * Opens book [bookId] at reading [uwid] from dictionary [dtype]: reads its catalog entry off
     * the main thread, fills the fields above, then runs [onLoaded].
     */
    fun event4BookReport9(dtype: String, uwid: String, bookId: String, onLoaded: () -> Unit) {
        viewModelScope.launch {
            val book = withContext(Dispatchers.IO) { ReadTrainingBookRepository.instance.getBook(bookId) }
            readerDtype = dtype
            wordText = bookId
            phonetic = uwid
            briefInterpretation = book.dtype
            example = WelderexAppJsonApi.toJson<Book>(book)
            onLoaded()
        }
    }

    /** The reading text of [duuid] from the reader's dictionary, or null when it has none. */
    fun event50_2(duuid: String, onSuccessListener: (String?) -> Unit) {
        viewModelScope.launch {
            val text = withContext(Dispatchers.IO) {
                readerDtype?.let { DictResourceCache.findDict(it, ".dict")?.searchByUwidText(duuid) }
            }
            onSuccessListener(text)
        }
    }

    /**
     * The AI description of the word at [index] of [sentence] (titled [title]), through the same
     * request as the sense-specific one with no sense: the reply's "data" object as a string, ""
     * when the reply can't be read.
     */
    fun event56AI(title: String, index: Int, sentence: String, onComplete: (String?) -> Unit) {
        viewModelScope.launch {
            val message = withContext(Dispatchers.IO) {
                WebRepoApi.getDictLessonStruct(sentence, index.toString(), null, title).orEmpty()
            }
            val data = runCatching { JSONObject(message).optJSONObject("data")?.toString() }
                .onFailure { WelderexLogApi.exception(TAG, it) }
                .getOrDefault("")
            onComplete(data)
        }
    }
}
