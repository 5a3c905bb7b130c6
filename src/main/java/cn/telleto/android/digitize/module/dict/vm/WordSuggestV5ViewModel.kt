/*
 * Builds the dictionary suggestion list for a search key on a background coroutine and publishes
 * it through the suggestions LiveData. The key is trimmed and, for non-Chinese input, cut before
 * any superscript tag and HTML-escaped. Each title then takes a two-character prefix from suggKey,
 * which selects the suggestion index to query. Word ids already shown are kept in a shared list so
 * later sections skip them, and each section's rows are appended in title order.
 */
package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.Suggestion
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DictLookupUtils
import welderex.hub.HtmlEscaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordSuggestV5ViewModel : BaseViewModel() {

    /**
     * Starts as an empty list and is replaced wholesale when each lookup finishes, so observers
     * receive one complete list per call.
     */
    val suggestions = MutableLiveData(arrayListOf<Suggestion>())

    /**
     * suggKey must hold two characters per title (ind*2 to ind*2+2), otherwise substring throws; a
     * title that is an empty string gets no header row.
     */
    fun getSuggestions(key: String, suggKey: String, isChn:Boolean, titles:Array<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val allSuggestions = arrayListOf<Suggestion>()
            var tmpSuggestions = arrayListOf<Suggestion>()
            val uwidList = arrayListOf<String>()

            var _key = key.trim()
            if (!isChn) {
                if (_key.contains("<sup>")) {
                    // Cuts at the first "<sup", so "bank<sup>2</sup>" becomes "bank" before
                    // escaping.
                    _key = _key.substring(0, _key.indexOf("<sup"))
                }
                _key = HtmlEscaper.escape(_key).toString()
            }

            titles.forEachIndexed { ind, title ->
                val s = suggKey.substring(ind*2, ind*2+2)
                var isFound = false
                val idLists = arrayListOf<List<String>>()
                var arr: MutableList<String> = arrayListOf()
                tmpSuggestions.clear()
                // The t_ section adds one randomly chosen word among those matching the key as a
                // type 0 row ahead of this section's rows, and records its id so no later section
                // repeats it.
                if (s=="t_") {
                    val uwids = getDictWordsByKey(_key)
                    val shuffledUwids = uwids?.shuffled()
                    val word = getDictWordByUwid(shuffledUwids?.firstOrNull())
                    word?.let {
                        uwidList.add(it.uwid.toString())
                        Suggestion().apply {
                            insideData = it
                            fullText = _key
                            type = 0
                            allSuggestions.add(this)
                        }
                    }
                }
                var keyTmp = _key
                // Chinese keys longer than two characters are split into overlapping pairs plus
                // the final character, so "abcd" gives ab, bc, cd and d, each looked up with the
                // prefix.
                if (isChn && (s=="q_" || s=="f_") && keyTmp.length>2) {
                    for (i in 0 until keyTmp.length) {
                        val lastKey = keyTmp.substring(i)
                        var keySimple = s + lastKey
                        if (i+2<keyTmp.length) {
                            keySimple = s + keyTmp.substring(i, i+2)
                        }
                        DictLookupUtils.loadIdList(keySimple, ".sugg", WelderexAppEnvApi.gtypeId.toString(), false)?.let { ids->
                            idLists.add(ids as List<String>)
                        }
                    }
                    if (idLists.isNotEmpty()) {
                        if (idLists.size>1) {
                            // The shortest list comes first so the intersection starts small and
                            // can stop early; the loop's first step intersects that list with
                            // itself.
                            idLists.sortBy { it.size }
                            // intersect the id lists, stopping as soon as the intersection is empty
                            var idsTmp: MutableList<String> = idLists[0].toMutableList()
                            for (i in 0 until idLists.size) {
                                val tar = idLists[i].toMutableList()
                                tar.retainAll(idsTmp)
                                idsTmp = tar
                                if (idsTmp.isEmpty()) {
                                    break
                                }
                            }
                            if (idsTmp.isNotEmpty()) {
                                idsTmp.removeAll(uwidList)
                                arr = idsTmp
                            }
                            // isFound is set even when the intersection is empty, so intersected
                            // results skip the 50-id cap and the exclusion step below.
                            isFound = true
                        } else {
                            arr = idLists[0].toMutableList()
                        }
                    }
                } else {
                    arr = DictLookupUtils.loadIdList(s + keyTmp, ".sugg", WelderexAppEnvApi.gtypeId.toString(), false)?.let { it as List<String> }?.toMutableList()
                        ?: arrayListOf()
                }

                if (!isFound && arr.isNotEmpty()) {
                    arr.removeAll(uwidList)
                    // At most the first 50 ids are kept, so 120 ids become ids 0 to 49.
                    val num = if (arr.size>50) 50 else arr.size
                    arr = arr.subList(0, num)
                }
                if (arr.isNotEmpty()) {
                    var tmp_type = 0
                    if (s == "f_" || s == "q_") {
                        tmp_type = 3
                    } else if (s == "a_") {
                        tmp_type = 1
                    }
                    var compareSuggestion: Suggestion? = null
                    // A non-empty title becomes a type 2 header row built from the untrimmed key.
                    if (title.isNotEmpty()) {
                        val tmpWord = DictWord().apply { word = title }
                        val tmpSuggestion = Suggestion().apply {
                            fullText = key
                            type = 2
                            insideData = tmpWord
                        }
                        compareSuggestion = tmpSuggestion
                    }

                    arr.forEach { uwid ->
                        val word = getDictWordByUwid(uwid)
                        word?.let {
                            Suggestion().apply {
                                if (key.isNotEmpty()) {
                                    fullText = key
                                }
                                type = tmp_type
                                insideData = word
                                tmpSuggestions.add(this)
                            }
                        }
                    }
                    // A case-insensitive match on the raw key is moved to the top of the section,
                    // and the header is then inserted above it.
                    val tmpIt: Suggestion? =
                        tmpSuggestions.find { it.cleanWord?.equals(key, true) ?: false }
                    tmpIt?.let {
                        tmpSuggestions.remove(it)
                        tmpSuggestions.add(0, it)
                    }

                    compareSuggestion?.let {
                        tmpSuggestions.add(0, it)
                    }
                    tmpSuggestions.let {
                        // Every id in arr is marked as shown, including ids whose word could not
                        // be loaded, so later sections exclude them.
                        uwidList.addAll(arr)
                    }
                }
                allSuggestions.addAll(tmpSuggestions)
            }
            // postValue is used because this runs on an IO thread rather than the main thread.
            this@WordSuggestV5ViewModel.suggestions.postValue(allSuggestions)
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(TAG, "WordSearchViewModel cache onCleared()")
    }

    companion object {
        /**
         * Computed once, on first access.
         */
        val TAG by lazy { WordSuggestV5ViewModel::class.java.simpleName }
    }
}
