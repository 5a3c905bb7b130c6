/*
 * Callable object that hands each newly chosen favorite category to the shared favorite
 * repository.
 */
package com.welderex.collection.ui.collection.ui

import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.AppRepoHolder

internal object CategoryChangeHandler : (FavoriteCategory) -> Unit {
    override fun invoke(newCategory: FavoriteCategory) {
        // If favoriteRepo is null, the category change is silently dropped.
        AppRepoHolder.favoriteRepo?.openReviewOrSelection(newCategory)
    }
}
