package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.vm.CollectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CollectionSortViewModel : CollectionViewModel() {
    val listLiveData = MutableLiveData<TypedPair<List<MultiItemEntity>, Int>>()
    var reversed = false
    /**
     * Backed by Defaults under key "050_1", defaulting to "10012".
     */
    var sortType by Defaults("050_1", "10012")

    /** Loads the collected sentences of collection [fid] in the saved sort order, kept by [filter]; posts to listLiveData. */
    fun loadItems(fid: Int, filter: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CollectionSentenceLoader(fid, sortType, this@CollectionSortViewModel, filter, Ref.IntRef()).load()
        }
    }
}
