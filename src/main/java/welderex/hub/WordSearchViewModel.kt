/*
 * Builds a word suggestion list for a search key on the IO dispatcher and publishes it through
 * suggestions. Each section loads ids through DataParsers for a prefix plus the text, resolves
 * them with getDictWordByUwid and appends them. Ids already listed are kept out of later fragment
 * lists.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.Suggestion
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordSearchViewModel : BaseViewModel() {

    companion object {
        /**
         * Read through .value, so the class name is taken only when onCleared logs.
         */
        private val TAG = lazy { WordSearchViewModel::class.java.simpleName }
    }

    val suggestions = MutableLiveData<List<Suggestion>>(arrayListOf())

    /**
     * Looks up suggestions for [key] and posts them to [suggestions]. Each entry of [suggs] is
     * matched with the two-character prefix at the same position in [firstWord]
     * ("t_", "a_", "q_" or "f_"), which selects how the lookup is done.
     */
    fun fetchSuggestions(
        key: String,
        firstWord: String,
        parsing: Boolean,
        suggs: Array<String>
    ) {
        // Tied to viewModelScope, so the lookup is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = arrayListOf<Suggestion>()
            var multipleResultList = mutableListOf<Suggestion>()
            // Ids already emitted, removed from every later section's fragment list.
            val uwids = arrayListOf<String>()
            var inputText = key.trim()
            // Raw input is cut before "<sup" and then passed through ClipTextFilter, so
            // "run<sup>2</sup>" becomes "run" before filtering; parsed input is only trimmed.
            if (!parsing) {
                if (inputText.contains("<sup>")) {
                    inputText = inputText.substring(0, inputText.indexOf("<sup"))
                }
                inputText = ClipTextFilter.filter(inputText).toString()
            }
            for ((i, title) in suggs.withIndex()) {
                // Section i reads characters 2i and 2i+1 of firstWord, so firstWord needs two
                // characters per entry of suggs or substring throws.
                val prefix = firstWord.substring(2 * i, 2 * i + 2)
                // Drops the previous section's entries, which are already copied into result, so a
                // section without fragment ids adds nothing.
                multipleResultList.clear()
                // A t_ section first adds the word for the first key of the trimmed text as type
                // 0, with the filtered text as fullText.
                if (prefix == "t_") {
                    val keys = getDictWordsByKey(inputText)
                    keys?.distinct()
                    var dw = getDictWordByUwid(keys?.firstOrNull())
                    if (dw != null) {
                        uwids.add(dw.uwid.toString())
                        val suggestion = Suggestion()
                        suggestion.insideData = dw
                        suggestion.fullText = inputText
                        suggestion.type = 0
                        result.add(suggestion)
                    }
                }
                val tagCode = inputText
                val subResultArray = arrayListOf<List<String>>()
                // an intersection of several lookups is already filtered and not limited in size
                var intersected = false
                // Parsed q_ and f_ text longer than two characters is looked up as overlapping
                // two-character pieces, the last one being the one-character tail: "abcd" gives
                // q_ab, q_bc, q_cd and q_d, since at idx 2 the end 4 is not below the length.
                var fragmentsSuggs: MutableList<String> = if (parsing && (prefix == "q_" || prefix == "f_") && tagCode.length > 2) {
                    for (idx in tagCode.indices) {
                        val startIndex = tagCode.substring(idx)
                        var suggsKey = "$prefix$startIndex"
                        val endIndex = idx + 2
                        if (endIndex < tagCode.length) {
                            val endTrimIndex = tagCode.substring(idx, endIndex)
                            suggsKey = "$prefix$endTrimIndex"
                        }
                        val tempSuggestionArray = DataParsers.loadSuggestionArray(suggsKey, ".sugg")
                        if (tempSuggestionArray != null) subResultArray.add(tempSuggestionArray)
                    }
                    if (subResultArray.isEmpty())
                        arrayListOf()
                    else if (subResultArray.size > 1) {
                        intersected = true
                        subResultArray.sortWith(SuggestionComparator())
                        var listVal = subResultArray[0].toMutableList()
                        // After SuggestionComparator ordering, and starting from the first list,
                        // each list keeps only the ids common to all lists before it, so listVal
                        // ends as their intersection; the loop stops as soon as nothing is common.
                        for (subIdx in subResultArray.indices) {
                            val subList = subResultArray[subIdx].toMutableList()
                            subList.retainAll(listVal)
                            listVal = subList
                            if (subList.isEmpty()) break
                        }
                        if (listVal.isNotEmpty()) {
                            // Seen ids are removed here because the block below skips intersected
                            // lists.
                            listVal.removeAll(uwids)
                            listVal
                        } else ArrayList()
                    } else
                        subResultArray[0].toMutableList()
                } else {
                    // Raw input, other prefixes, or text of two characters or fewer is looked up
                    // whole, so a_ with "run" gives a_run.
                    val queryKey = prefix + tagCode
                    DataParsers.loadSuggestionArray(queryKey, ".sugg")?.toMutableList() ?: arrayListOf()
                }
                // Non-intersected lists drop seen ids and keep at most their first 50, so 120 ids
                // leave 50.
                if (!intersected && fragmentsSuggs.isNotEmpty()) {
                    fragmentsSuggs.removeAll(uwids)
                    val at = if (fragmentsSuggs.size > 50)
                        50
                    else
                        fragmentsSuggs.size
                    fragmentsSuggs = fragmentsSuggs.subList(0, at)
                }
                if (fragmentsSuggs.isNotEmpty()) {
                    // Prefixes other than a_, f_ and q_, including t_, keep type 0.
                    var type = 0
                    if (prefix == "a_") type = 1
                    else if (prefix == "f_" || prefix == "q_") type = 3

                    val frequentSuggestion: Suggestion?
                    if (title.isEmpty()) {
                        frequentSuggestion = null
                    } else {
                        val word = DictWord()
                        word.word = title
                        val suggestion = Suggestion()
                        suggestion.fullText = key
                        suggestion.type = 2
                        suggestion.insideData = word
                        frequentSuggestion = suggestion
                    }
                    val frequentSubList = arrayListOf<Suggestion>()
                    for (str in fragmentsSuggs) {
                        val dw = getDictWordByUwid(str)
                        // Ids without a dictionary word are skipped but are still recorded in
                        // uwids.
                        if (dw == null) {
                            continue
                        }
                        val suggestion = Suggestion()
                        if (key.isNotEmpty()) {
                            suggestion.fullText = key
                        }
                        suggestion.type = type
                        suggestion.insideData = dw
                        frequentSubList.add(suggestion)
                    }
                    // An entry matching the untrimmed key, ignoring case, moves to the front, and
                    // then the header is put before it.
                    val bestTry = frequentSubList.firstOrNull { it.cleanWord?.equals(key, ignoreCase = true) == true }
                    if (bestTry != null) {
                        frequentSubList.remove(bestTry)
                        frequentSubList.add(0, bestTry)
                    }
                    if (frequentSuggestion != null) {
                        frequentSubList.add(0, frequentSuggestion)
                    }
                    multipleResultList = frequentSubList
                    uwids.addAll(fragmentsSuggs)
                }
                result.addAll(multipleResultList)
            }
            // postValue delivers the list to observers on the main thread; a later post made
            // before delivery replaces it.
            suggestions.postValue(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(TAG.value, "WordSearchViewModel cache onCleared()")
    }
}
