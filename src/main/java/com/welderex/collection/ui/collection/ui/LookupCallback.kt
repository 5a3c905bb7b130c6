/*
 * Works out which id to open for a tapped collection word and sends it to a search page, a word
 * page or a toast. Whether the gtype and atype ids match decides which fallback chain builds the
 * id and which toast text is shown. The registered callbacks must both exist and accept that id as
 * a gtype uwid before any page opens.
 */
package com.welderex.collection.ui.collection.ui

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.google.gson.JsonPrimitive
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.CollectionCallbacks
import welderex.hub.StringRes
import welderex.hub.TypeIdConfig

// Opens the looked-up word in the dictionary module, or shows a toast when it is not available.
private class LookupCallback(
        private val activity: CollectionReviewContentsActivity
) : Function1<IInsideWord?, Unit> {
    override fun invoke(word: IInsideWord?) {
        var itemId: String? = null
        if (WelderexAppEnvApi.getGtypeId().toString() == WelderexAppEnvApi.getAtypeId().toString()) {
            // When the ids match, parentID comes first, then parentUwid, then uwid; e.g. empty
            // parentID and parentUwid "p1" give "p1".
            itemId = if (word?.parentID?.isNotEmpty() == true) word.parentID else if (word?.parentUwid?.isNotEmpty() == true) word.parentUwid else word?.uwid
        } else {
            // Here parentID is never consulted: parentUwid if non-empty, else uwid.
            itemId = if (word?.parentUwid?.isNotEmpty() == true) word.parentUwid else word?.uwid
        }

        // Holds uwid only when both parentUwid and uwid are non-empty, meaning the word is a child
        // entry; otherwise null.
        val itemUWId = if (!word?.parentUwid.isNullOrEmpty() && !word?.uwid.isNullOrEmpty()) word?.uwid else null
        // A null callbacks object makes the check null rather than true, so the toast branch runs.
        if (!itemId.isNullOrEmpty() && CollectionCallbacks.callbacks?.isGtypeUwid(itemId) == true) {
            if (WelderexAppEnvApi.getGtypeId().toString() == WelderexAppEnvApi.getAtypeId().toString()
                    && WelderexAppEnvApi.getAtypeId() in TypeIdConfig.allTypeIds
            ) {
                // The search page gets the word's own uwid, not the resolved itemId.
                CollectionCallbacks.callbacks?.openWordSearch(activity, word?.uwid)
            } else if (!word?.parentUwid.isNullOrEmpty()) {
                val defType = word?.defdtype?.let { if (it is JsonPrimitive && it.isString) it.asString else it.toString() }
                // A child word opens its parent's pages, with its own uwid as the second argument.
                CollectionCallbacks.callbacks?.openWordPages(activity, word?.parentUwid, word?.uwid)
            } else {
                val defType = word?.defdtype?.let { if (it is JsonPrimitive && it.isString) it.asString else it.toString() }
                CollectionCallbacks.callbacks?.openWordPages(activity, word?.uwid, null)
            }
        } else {
            // The toast text follows the same gtype/atype comparison as the id choice.
            WelderexAppUiApi.showToast(
                    if (WelderexAppEnvApi.getGtypeId().toString() == WelderexAppEnvApi.getAtypeId().toString())
                        activity.getString(StringRes.collection_without_v5)
                    else activity.getString(StringRes.collection_without_v6)
            )
        }

    }
}
