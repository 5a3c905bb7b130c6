package com.welderex.collection.ui.collection.ui

import welderex.hub.StringRes
import welderex.hub.showConfirmDialog

internal class CollectionSentenceMainFragmentWordSettingCallback(
    private val fragment: CollectionSentenceMainFragment
) : Function1<String?, Unit> {

    override fun invoke(deleteUwid: String?) {
        var messageRes = StringRes.delete_word_hint_title
        // The memorize warning applies when sortedWords (read at the start of each load) holds
        // itemId + 120000 as text; for example, itemId 3 gives "120003".
        if (fragment.sortedWords?.contains((fragment.itemId!! + 120000).toString()) == true
        ) {
            messageRes = StringRes.delete_word_memorize_hint
        }
        // Deletion happens only from this dialog's confirm action.
        showConfirmDialog(
            fragment.context,
            messageRes,
            StringRes.title_confirm,
            CollectionSentenceMainFragmentDeleteConfirm(fragment, deleteUwid)
        )
    }
}
