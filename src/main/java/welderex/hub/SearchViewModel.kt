// The app's SearchViewModel: State of the word search screen (V5), shared by the activity and its fragments: the typed key and its language, the suggestion tabs, the look-up history page, and the back/forward trail of opened words with the state of the toolbar buttons.
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    /** A typed search key and whether it is Chinese. */
    data class SearchKey(val word: String, val chinese: Boolean) {
        val query: String get() = word
    }

    /** The latest search key; the suggestion screens reload on each. */
    val searchKey = MutableLiveData<SearchKey>()
    val events: MutableLiveData<SearchKey> get() = searchKey
    val currentQuery: MutableLiveData<SearchKey> get() = searchKey

    /** Whether the key being typed is Chinese. */
    val isChineseInput = MutableLiveData<Boolean>()
    val chineseMode: MutableLiveData<Boolean> get() = isChineseInput
    val chineseSelected: MutableLiveData<Boolean> get() = isChineseInput

    /** Titles of the suggestion tabs for the current language. */
    @JvmField
    val suggestionTitles = MutableLiveData<List<String>>()
    @JvmField
    val titlesLiveData: MutableLiveData<List<String>> = suggestionTitles
    val suggestList: MutableLiveData<List<String>> get() = suggestionTitles

    /** The index title, shown in the toolbar. */
    @JvmField
    val indexTitle = MutableLiveData<String?>()
    @JvmField
    val toolbarTitleData: MutableLiveData<String?> = indexTitle
    @JvmField
    val indexToolbarState = MutableLiveData<Boolean>()

    val indexVisible = MutableLiveData<Boolean>()
    val isIndexVisible: MutableLiveData<Boolean> get() = indexVisible
    val isSuggestionVisible = MutableLiveData<Boolean>()

    /** Back and forward buttons: enabled when there is an earlier / a later word in [history]. */
    @JvmField
    val leftBtnState = MutableLiveData<Boolean>()
    @JvmField
    val rightBtnState = MutableLiveData<Boolean>()
    val hasPrevious: MutableLiveData<Boolean> get() = leftBtnState
    val hasNext: MutableLiveData<Boolean> get() = rightBtnState

    /** Words opened on this screen, in order, and the position of the one shown (-1: none). */
    var history: MutableList<String> = ArrayList()
    var index: Int = -1
    val items: List<String> get() = history
    val currentIndex: Int get() = index

    /** 0 opens a new word, 1 steps back, 2 steps forward. */
    var navigationAction: Int = 0
    var detailType: String? = null

    /** The look-up history shown below the search box. */
    val historyList = MutableLiveData<List<String>>()

    /** Loads the history up to page [page] (5 entries a page) into [historyList]. */
    fun loadPage(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            historyList.postValue(WordListRequest.loadPage(0, (page + 1) * 5, "8027"))
        }
    }

    /** Updates the back/forward buttons after the shown word changed. */
    suspend fun refreshNavState() = refreshNavStateCoroutine()

    companion object {
        const val TAG = "SearchViewModel"
    }
}
