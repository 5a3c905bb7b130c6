package welderex.hub

import com.welderex.collection.api.DBCollectionApi

internal class DefaultCollectionUpdater(val collectionId:Int) : Function1<Int, Unit> {
    /**
     * Passes the held collectionId and the chosen p1 to updateDefaultCollectionFid, in that order.
     */
    override fun invoke(p1: Int) {
        DBCollectionApi.updateDefaultCollectionFid(collectionId, p1)
    }
}
