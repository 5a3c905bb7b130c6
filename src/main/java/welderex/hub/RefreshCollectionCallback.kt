package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionSubstanceMoveFragment

/**
 * Runs when a move of favorite sentences finishes; favoriteItems holds the entries still to show.
 * Handled as any move of favorites (see [MoveFavoriteResultHandler]).
 */
class RefreshCollectionCallback(
    fragment: CollectionSubstanceMoveFragment,
    favoriteItems: List<FavoriteItem>?
) : (Boolean) -> Unit by MoveFavoriteResultHandler(fragment, favoriteItems?.let { ArrayList(it) })
