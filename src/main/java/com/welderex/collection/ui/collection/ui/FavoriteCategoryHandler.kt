/*
 * Passes a newly chosen favorite category to the app callback, and does nothing when no callback
 * is set.
 */
package com.welderex.collection.ui.collection.ui

import com.welderex.collection.pojo.FavoriteCategory

import welderex.hub.AppCallbacks

private object FavoriteCategoryHandler : (FavoriteCategory) -> Unit {
    override fun invoke(newCategory: FavoriteCategory) {
        AppCallbacks.callback?.openReviewOrSelection(newCategory)
    }
}
