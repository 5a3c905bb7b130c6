/*
 * Holds dictionary lookup state and builds the definitions shown for a word. buildDefinitions
 * splits the id list string with the .dict resource, looks each id up through the view model, and
 * groups every entry's definitions by part of speech in sorted order, formatting each with the
 * display mode stored in preferences.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import java.util.LinkedHashMap

class DictViewModel : BaseViewModel() {
    val searchWord = androidx.lifecycle.MutableLiveData<String>()
    var wordText: String? = null
    var phonetic: String? = null
    var interpretation: String? = null
    var example: String? = null

    companion object {
        @JvmStatic
        fun buildDefinitions(w: DictViewModel, uwidListString: String): LinkedHashMap<String, List<String>> {
            val dictCikuFile = DictResourceCache.findCikuDict(".dict")
            val uwidListStringRes = DictDataParser.Parsers.splitTabValues(uwidListString, dictCikuFile)
            val result = LinkedHashMap<String, List<String>>()
            // A null split result, or an id with no word or no dictionary values, adds nothing, so
            // the map can come back empty.
            uwidListStringRes?.forEach { uwid ->
                val dictWord = w.getDictWordByUwid(uwid)
                dictWord?.dictionary?.let { dict ->
                    dict.values?.let { defInfoList ->
                        defInfoList.flatten()
                            .groupBy { it.pos ?: "" }
                            .toSortedMap()
                            .forEach { (pos, defInfoList) ->
                                val translates = defInfoList.map { defInfo ->
                                    // display mode: 0 = alldef with allchn, 1 = allchn (else alldef), 2 = alldef only
                                    val briefInterpretation: Int by Preference("072", 1)
                                    // A stored mode outside 0 to 2 leaves this list empty, so that
                                    // definition adds no lines.
                                    val definition = mutableListOf<String>()
                                    val alldef = defInfo.alldef
                                    val allchn = defInfo.allchn
                                    when (briefInterpretation) {
                                        0 -> {
                                            // Pairs each alldef entry with the allchn entry at the
                                            // same index: alldef [a, b] with allchn [x] gives "a
                                            // x" and "b  ".
                                            definition.addAll(alldef?.mapIndexed { index, def -> "${def}  ${allchn?.getOrNull(index) ?: ""}" } ?: emptyList())
                                        }

                                        1 -> {
                                            definition.addAll(allchn ?: alldef ?: emptyList())
                                        }

                                        2 -> {
                                            definition.addAll(alldef ?: emptyList())
                                        }
                                    }
                                    definition
                                }.flatten()
                                // When two ids share a part of speech, the later one replaces the
                                // earlier entry instead of merging with it.
                                result[pos] = translates
                            }
                    }
                }
            }
            return result
        }
    }
}
