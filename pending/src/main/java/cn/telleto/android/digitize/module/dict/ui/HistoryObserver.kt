/*
 * Reacts to LiveData changes for one of two history fragments, chosen by kind. Kind 0 casts the
 * fragment to SearchEnglishHistoryFragment and treats the value as a map; any other kind casts it
 * to SearchEnglishV5HistoryFragment and treats the value as a list. The fragment passed in must
 * match the kind, or the cast throws.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.vm.PageCallbackV5ViewModel
import com.welderex.log.api.WelderexLogApi
import welderex.hub.HistoryViewmodel
import kotlinx.coroutines.launch

class HistoryObserver(private val fragment: BaseFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        val c: SearchEnglishHistoryFragment
        val b: SearchEnglishV5HistoryFragment
        when (kind) {
            0 -> {
                c = fragment as SearchEnglishHistoryFragment
                val hashMap: HashMap<String, Any?> = obj as HashMap<String, Any?>
                // Only a map flagged by the suggestion activity reloads word history in the search
                // view model's scope. The flag is then cleared and the same map is posted to
                // refreshLiveData, so later readers see it as already handled.
                if (hashMap.get("suggestion_activity") == true) {
                    c.getSearchViewModel().viewModelScope.launch(block = c.loadWordHistoryDataBlock())
                    hashMap.put("suggestion_activity", false)
                    val r: HistoryViewmodel? = c.historyViewModel
                    val i = r?.refreshLiveData
                    if (i != null) {
                        i.postValue(hashMap)
                    }
                }
            }
            else -> {
                b = fragment as SearchEnglishV5HistoryFragment
                val list: List<*>? = obj as List<*>?
                if (list != null && (!list.isEmpty())) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so the clear control shows only for
                    // a non-empty list.
                    b.getClearGroup().setVisibility(0)
                } else {
                    b.getClearGroup().setVisibility(8)
                }
                b.adapter?.setNewData(list)
                WelderexLogApi.info(b.logTag(), "setMoreViewShow  currentDataPage = " + b.currentDataPage)
                val w: PageCallbackV5ViewModel = b.pageViewModel
                // After the adapter gets the new data, the page view model checks for more pages
                // from currentDataPage and reports through setMoreViewShowCallback.
                w.checkHasMore(b.currentDataPage, b.setMoreViewShowCallback())
            }
        }
    }
}
