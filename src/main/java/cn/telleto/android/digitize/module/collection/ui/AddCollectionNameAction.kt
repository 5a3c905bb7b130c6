/*
 * Adds the collection name the user entered under the fragment's current type, and shows the
 * already-exists toast when the add call returns null. An empty name does nothing.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.text.TextUtils

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppUiApi

class AddCollectionNameAction(private val fragment: CollectionContentFragment) : (String) -> Unit {
    override fun invoke(collectionName: String) {
        if (!TextUtils.isEmpty(collectionName)) {
            // The fragment's type must be set before this runs, or !! throws.
            val collectFid = DBCollectionApi.addCollectionFid(fragment.type!!, collectionName)

            if (collectFid == null) {
                WelderexAppUiApi.showToast(R.string.category_add_cateName_is_existing)
                return
            }
        }
    }
}
