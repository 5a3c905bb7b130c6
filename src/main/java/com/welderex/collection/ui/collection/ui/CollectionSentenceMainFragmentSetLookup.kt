/*
 * Opens the word page or word search for a tapped word, but only after RepoHolder.repo confirms
 * that the chosen identifier is a gType uwid; otherwise a message is shown. Comparing gType with
 * the app's atype id decides both the identifier and the message.
 */
package com.welderex.collection.ui.collection.ui

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.RepoHolder
import welderex.hub.StringRes

class CollectionSentenceMainFragmentSetLookup(
    private val fragment: CollectionSentenceMainFragment
) : Function1<IInsideWord?, Unit> {

    override fun invoke(e: IInsideWord?) {
        // When gType matches, the order is parentID, parentUwid, uwid; otherwise it is parentUwid,
        // then uwid. Empty values are skipped, except the final uwid. For example, parentID "" and
        // parentUwid "p1" give "p1".
        val dtype: String? = if (fragment.gType == WelderexAppEnvApi.getAtypeId().toString())
            e?.parentID
                ?.takeIf { it.isNotEmpty() }
                ?: e?.parentUwid
                    ?.takeIf { it.isNotEmpty() }
                ?: e?.uwid
        else
            e?.parentUwid
                ?.takeIf { it.isNotEmpty() }
                ?: e?.uwid

        val uwid =
            e?.parentUwid?.takeIf { it.isNotEmpty() }
                ?.takeIf { !e.uwid.isNullOrEmpty() }
                ?.let {
                    e.uwid
                }


        // A null repo also counts as a failed check.
        if (dtype.isNullOrEmpty() || RepoHolder.repo?.isGtypeUwid(dtype.orEmpty()) != true
        ) {
            fragment.showMessage(if (fragment.gType == WelderexAppEnvApi.getAtypeId().toString()) {
                fragment.getString(StringRes.collection_without_v5)
            } else {
                fragment.getString(StringRes.collection_without_v6)
            })
        } else {
            if (fragment.gType == WelderexAppEnvApi.getAtypeId().toString() && fragment.gType == "8027") {
                RepoHolder.repo?.openWordSearch(fragment.requireContext(),e?.uwid)
            } else {
                // When a parent uwid exists, the page opens on the parent and also receives the
                // word's own uwid.
                if (e?.parentUwid.isNullOrEmpty()) {
                    RepoHolder.repo?.openWordPages(fragment.requireContext(), e?.uwid, null)
                } else {
                    RepoHolder.repo?.openWordPages(
                        fragment.requireContext(),
                        e?.parentUwid,
                        e?.uwid
                    )
                }
            }
        }
    }
}
