package welderex.hub

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.vm.CollectionViewModel

class CollectionSortViewModel : CollectionViewModel() {
    val listLiveData = MutableLiveData<TypedPair<List<MultiItemEntity>, Int>>()
    var reversed = false
    /**
     * Backed by Defaults under key "050_1", defaulting to "10012".
     */
    var sortType by Defaults("050_1", "10012")
}
