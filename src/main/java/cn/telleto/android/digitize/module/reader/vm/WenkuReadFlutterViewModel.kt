/*
 * Turns a string of word ids into dictionary definitions grouped by part of speech, doing the work
 * on background coroutines and passing results to callbacks. initBookReadDatas sets dictName,
 * which buildDefinitionsByPos then uses to pick the local dictionary. Each word is split out,
 * looked up through getDictWordByUwid, and its definitions are formatted according to the stored
 * preference "072". Callbacks run on IO or Default threads, not the main thread.
 */
package cn.telleto.android.digitize.module.reader.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.dict.DictRepository
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import welderex.hub.AppInstance
import welderex.hub.DictLookupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WenkuReadFlutterViewModel: BaseViewModel() {
    var dictName: String? = null
    var readingData: String? = null
    var userTag: String? = null
    var bookTitle: String? = null
    var sourceTag: String? = null

    /**
     * Runs the whole lookup on Dispatchers.IO and hands the listener the map's toString form, on
     * that worker thread.
     */
    fun getReadingDataByUwid(onResultListener: (String?) -> Unit, uai: String) {
        viewModelScope.launch(Dispatchers.IO) {
            onResultListener(buildDefinitionsByPos(uai).toString())
        }
    }
    /**
     * Switches to IO but resolves to null in every case.
     */
    suspend fun getUserTagJsonString(uai:String): Any? {
         return viewModelScope.async(Dispatchers.IO) {
            null
        }.await()
    }

    /**
     * Only assigns dictName before calling back, so lookups started before this finishes fall back
     * to gtype.
     */
    fun initBookReadDatas(uaiWord: String, uaiBook: String, initResultListener: ()->Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            dictName = "8221"
            initResultListener()
        }
    }

    /**
     * Passes getDictWordByUwid's result for bookUwid as a string, or null, on a Default dispatcher
     * thread.
     */
    fun requestClickLookupWords(newsCategory: String, bookUwid: String, currentPostion: Int, onResultListener: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            onResultListener(getDictWordByUwid(bookUwid)?.toString())
        }
    }

    fun buildDefinitionsByPos(wordUws:String)
            :MutableMap<String, List<String>>
    {
        val dr = DictRepository
        val resLoader = DictResourceLoader

        val uws = wordUws
        val loader = AppInstance.getDictResourceLoader()
        val dicName = dictName?: gtype.toString()
        val wordSet = loader.getLocalDict2(dicName, ".dict", false)
        // A null result leaves res null, so the method returns an empty map.
        val uwids = DictLookupUtils.readSplitFields(uws, wordSet) as ArrayList<String?>?
        val res = uwids?.mapNotNull { item: String? ->
            getDictWordByUwid(item)?.let {
                // Merges all definition lists of the entry and groups them by pos, using "" when
                // pos is missing.
                it.dictionary?.values?.flatten()?.groupBy { dwdi ->
                     dwdi.pos?:""
                }?.mapValues { mapEntryList ->
                    mapEntryList.value.map { droi ->
                        // 0: English with Chinese, 1: Chinese (English as fallback), 2: English only
                        val briefInterpretation by SharedPreferenceDelegate("072", 1)
                        val expand: MutableList<String> = mutableListOf()
                        val de = droi.alldef
                        val ce = droi.allchn
                        // A stored value outside 0 to 2 leaves expand empty for this entry.
                        when(briefInterpretation) {
                            0 -> {
                                de?.forEachIndexed { i, s ->
                                    val ss = ce?.getOrNull(i)?:""
                                    expand.add("$s  $ss")
                                }
                            }
                            1 -> {
                                // The whole Chinese list wins when present; English is used only
                                // if it is null.
                                expand.addAll(ce?:de?:emptyList<String>())
                            }
                            2 -> {
                                expand.addAll(de?:emptyList<String>())
                            }
                        }
                        expand
                    }.flatten()
                }
            }
        }
        // Entries from later words replace earlier ones with the same pos key.
        val aWilda:MutableMap<String, List<String>> = mutableMapOf()
        res?.forEach {
            it?.also { posWithDefi ->
                posWithDefi.forEach {key, value-> aWilda.put(key, value)}
            }
        }
        return aWilda
    }
}
