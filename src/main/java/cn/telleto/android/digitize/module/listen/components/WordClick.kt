/*
 * Binds one vocabulary entry to the list's word callback, so that a card tap passes that entry on.
 */
package cn.telleto.android.digitize.module.listen.components

import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadVocabularyInfo

class WordClick(
    private val onWordClick: (ReadVocabularyInfo) -> Unit,
    private val vocabularyInfo: ReadVocabularyInfo,
) : () -> Unit {
    override fun invoke() {
        onWordClick(vocabularyInfo)
    }
}
