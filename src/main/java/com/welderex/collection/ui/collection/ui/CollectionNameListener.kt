/*
 * Adds a named folder for the fragment's current type through DBCollectionApi and shows a toast
 * when the name already exists.
 */
package com.welderex.collection.ui.collection.ui

import android.text.TextUtils
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.StringRes

class CollectionNameListener(
    private val fragment: CollectionContentFragment
) : Function1<String, Unit> {
    override fun invoke(collectionName: String) {
        // Empty names are ignored without any message.
        if (!TextUtils.isEmpty(collectionName)) {
            // Needs fragment.type to be set; a null result means the name already exists.
            if (DBCollectionApi.addCollectionFid(
                    fragment.type!!,
                    collectionName
                ) == null
            ) {
                WelderexAppUiApi.showToast(StringRes.category_add_cateName_is_existing)
            }
        }
    }
}
