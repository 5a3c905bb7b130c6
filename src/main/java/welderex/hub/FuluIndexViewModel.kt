/*
 * Builds two lists off the main thread: the names of every sense in the first category, and a flat
 * list that mixes sense headers (viewType 0) with their word entries (viewType 1). Each header's
 * entries come from uwid lookups keyed by the sense key. When a filter is given, an entry is kept
 * only if its loaded word or Chinese text starts with the clipped filter. loadJob holds the
 * running load, so a new call or onCleared can cancel it.
 */
package welderex.hub

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import com.welderex.framework.api.WelderexAppStringApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FuluIndexViewModel: BaseViewModel() {
    /**
     * Headers and entries in display order; each header's childCount equals the number of entries
     * that follow it.
     */
    val indexListData = MutableLiveData<List<FuluIndexInfo>>()
    /**
     * Every named sense in order, including senses that produced no rows, so its positions need
     * not line up with the headers in indexListData.
     */
    val wordListData = MutableLiveData<List<String>>()

    val loading = ObservableBoolean(false)

    var loadJob: Job? = null


    fun loadIndexes(info: FuluContentInfo, filter: String){
         // This runs on the IO dispatcher, so results are published with postValue. A newer call
         // cancels the earlier load.
         loadJob?.cancel()
         loadJob = viewModelScope.launch(Dispatchers.IO) {
            val indexInfoList = mutableListOf<String>()
            val resultList = mutableListOf<FuluIndexInfo>()
            val isEnglish =  WelderexAppStringApi.isEnglish(filter)

            // The filter is clipped through ClipTextFilter by language, English also with the true
            // flag; a null or empty result turns filtering off.
            val bianxiWordStr = if(isEnglish) {
                ClipTextFilter.instance.clipEnglish(filter, true)
            }else{
                ClipTextFilter.instance.clipChinese(filter)
            }

            // Only the first category's senses are read; a null categorys, first category or sense
            // list yields empty results.
            var parentName: String?
            info.categorys?.get(0)?.sense?.forEach {
                val parentKey = it.key
                parentName = it.name
                val resultData = mutableListOf<FuluIndexInfo>()
                val indexInfo = FuluIndexInfo()

                // The second lookup, with "8207", runs only when this one returns null, not when
                // it returns an empty list.
                var uidList = getUwidListByKey(
                    KeyBuilder.prefixed(
                        "r_",
                        parentKey
                    ), ".sugg"
                )

                if(uidList == null){
                    uidList = getUwidListByKey(
                        KeyBuilder.prefixed("r_", parentKey), ".sugg",
                        "8207"
                    )
                }


                // If both lookups return null, or the list is empty, the sense adds no rows,
                // though its name still reaches wordListData.
                if(uidList != null){
                    indexInfo.indexParentKey = parentKey
                    indexInfo.name = parentName
                    indexInfo.viewType = 0

                    if(uidList.isNotEmpty()){
                        indexInfo.childCount = uidList.size
                        resultData.add(indexInfo)

                        // Word data is loaded only when there is a filter to test, trying
                        // ".bianxi" first and ".dict" second.
                        val childInfoList = uidList.map {
                            FuluIndexInfo().apply {
                                if(!bianxiWordStr.isNullOrEmpty()){
                                    bianxiWord = getCikuDataByUwid(BianxiWordInfo::class.java, it, ".bianxi") ?:
                                    getCikuDataByUwid(BianxiWordInfo::class.java, it, ".dict")
                                }

                                this.uwid = it
                                indexParentKey = parentKey
                                viewType = 1
                            }
                        }


                        if(bianxiWordStr.isNullOrEmpty()){
                            resultData.addAll(childInfoList)
                        }else{
                            // The language test uses the clipped filter, not the raw one. Matching
                            // is a case-insensitive prefix test on the clipped word or chn, so an
                            // entry whose clipped word is "Apple" passes for "app"; a null clipped
                            // value drops the entry.
                            val filter = if(WelderexAppStringApi.isEnglish(bianxiWordStr)) {
                                childInfoList.filter {
                                    val checkStr = ClipTextFilter.instance.clipEnglish(it.bianxiWord?.word, true)
                                    checkStr?.startsWith(bianxiWordStr, true) ?: false
                                }
                            }else {
                                childInfoList.filter {
                                    val checkStr = ClipTextFilter.instance.clipChinese(it.bianxiWord?.chn)
                                    checkStr?.startsWith(bianxiWordStr, true) ?: false
                                }
                            }

                            // With no matches, the header already added is removed, so the sense
                            // vanishes from the list.
                            if(filter.isEmpty()){
                                resultData.clear()
                            }
                            else{
                                resultData.addAll(filter)
                            }

                            // indexInfo is the same object already in resultData, so the header
                            // shows the filtered count.
                            indexInfo.childCount = filter.size
                        }
                    }

                }

                it.name?.also {
                    indexInfoList.add(it)
                }

                resultList.addAll(resultData)
            }

            val token = CollectionIdHolder()

            // Walks all senses' rows in list order and marks viewType 1 rows free while
            // token.count is at most 9, raising it by one for each; headers are never marked.
            resultList.forEach {
                if(it.viewType == 1 && token.count <= 9){
                    it.isFree = true
                    token.count += 1
                }
            }

            // A cancelled load posts nothing, so it cannot overwrite the newer filter's lists.
            if (!isActive) return@launch
            // postValue is needed because this runs on an IO thread; observers may see the new
            // word list before the new index list.
            wordListData.postValue(indexInfoList)
            indexListData.postValue(resultList)
        }

    }



    /**
     * Cancels an unfinished load when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }

}
