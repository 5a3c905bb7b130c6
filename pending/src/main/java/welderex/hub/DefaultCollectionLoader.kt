/*
 * Looks up the default collection for one collection type and posts its fid and type to the
 * fragment's view model. A stored default is posted as is; if the lookup returns 99999, the first
 * category of that type from the shared view model is used. Any exception is swallowed and nothing
 * is posted.
 */
package welderex.hub

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionGridFragment

class DefaultCollectionLoader(
    private val mode: Int,
    private val fragment: CollectionGridFragment
) {
    fun load() {
        // Mode 0 selects type 1; any other mode, for example 2, selects type 5.
        val type = if (mode == 0) 1 else 5
        runCatching {
            val defaultFid = DBCollectionApi.getDefaultCollectionFid(type, true)
            // 99999: no default collection, fall back to the first category of this type
            if (defaultFid == 99999) {
                // If the shared map has no entry for this type or its list is empty, category is
                // null and nothing is posted.
                val category = fragment.sharedViewModel().categoriesByType.value[type]?.firstOrNull()
                if (category != null) {
                    fragment.viewModelLazy.value.defaultCollection.postValue(
                        Pair(
                            category.fid,
                            category.type
                        )
                    )
                }
            } else {
                fragment.viewModelLazy.value.defaultCollection.postValue(Pair(defaultFid, type))
            }
        }
    }
}
