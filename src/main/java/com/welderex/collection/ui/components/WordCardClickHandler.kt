/*
 * Turns a click on a word card into a request to add or remove. When the word is already added, it
 * asks for removal with the word's uwid, even if that is null. Otherwise it asks to add only when
 * uwid is non-null, so words without one ignore the click.
 */
package com.welderex.collection.ui.components

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

private class WordCardClickHandler(
    private val onAddedClick: (Boolean, String?) -> Unit,
    private val word: IInsideWord
) : (Boolean) -> Unit {
    override fun invoke(added: Boolean) {
        if (added) {
            onAddedClick(false, word.uwid)
        } else if (word.uwid != null) {
            onAddedClick(true, word.uwid)
        }
    }
}
