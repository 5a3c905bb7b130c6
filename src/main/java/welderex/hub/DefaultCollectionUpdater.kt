package welderex.hub

import com.welderex.collection.api.DBCollectionApi

internal class DefaultCollectionUpdater(val collectionId:Int) : Function1<Int, Unit> {
    /**
     * Passes the held collectionId and the chosen fid to updateDefaultCollectionFid, in that order.
     */
    override fun invoke(fid: Int) {
        DBCollectionApi.updateDefaultCollectionFid(collectionId, fid)
    }
}
