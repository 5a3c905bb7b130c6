/*
 * When invoked, writes the given weight through DBCollectionApi for the category, identified by
 * its type and fid.
 */
package welderex.hub

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory

class UpdateCollectionWeightAction(
    private val category: FavoriteCategory,
    private val weight: Double
) : () -> Unit {
    override fun invoke() {
        DBCollectionApi.updateCollectionWeight(category.type, category.fid, weight)
    }
}
