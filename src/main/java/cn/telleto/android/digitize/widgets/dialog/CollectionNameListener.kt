/*
 * Adds a non-empty entered name as a category of the dialog's collectionType and reloads the
 * dialog's list; an empty name does nothing.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.text.TextUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppUiApi

class CollectionNameListener(private val collection: DialogAddCollection) : (String) -> Unit {
    override fun invoke(collectionName: String) {
        if (!TextUtils.isEmpty(collectionName)) {
            val fidStr = DBCollectionApi.addCollectionFid(collection.collectionType, collectionName)
            // A null fid is shown as the name already existing, and no reload follows.
            if (fidStr == null) {
                WelderexAppUiApi.showToast(R.string.category_add_cateName_is_existing)
            } else {
                collection.loadData()
            }
        }
    }
}
