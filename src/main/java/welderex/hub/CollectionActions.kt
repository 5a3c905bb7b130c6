// The app's collection broadcast actions: the local-broadcast action sent when favourites change.
package welderex.hub

object CollectionActions {
    const val actionFavoriteDataChange = "cn.dict.android.digitize.8027.favorite.data.receiver"
}
