/*
 * Exposes collection tab titles as LiveData, read from a string-array resource.
 */
package welderex.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseApplication

internal class CollectionTabsViewModel : WordDisplayUtil() {

    private val cachedItems = mutableMapOf<String, Any>()
    private val _bookList = MutableLiveData<Set<String>>()
    val loading = MutableLiveData(false)
    private val _uiState = MutableLiveData(false)
    /**
     * The liveData builder runs its block on a coroutine only once an observer becomes active,
     * then emits the whole array as one list.
     */
    val items: LiveData<List<String>> =
        liveData {
            val digits = AppBaseApplication.application.resources.getStringArray(R.array.english_array_collection_tabs)
            emit(digits.toList())
        }
}
