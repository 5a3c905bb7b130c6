/*
 * Handles a tap on a word's sound icon for one lang. It finds the word's pronunciation with that
 * lang, stores name followed by lang as the shared playing key, and asks the view model to play
 * it. For example, name "n" and lang "b" give the key "nb". The onComplete callback resets the key
 * to empty. A missing pron list or an unmatched lang returns before the state is touched.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.module.listen.vm.ListenTrainViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadVocabularyInfo
import kotlinx.coroutines.CoroutineScope

class PronounceClick(
    private val vocabularyInfo: ReadVocabularyInfo,
    private val vm: ListenTrainViewModel,
    private val scope: CoroutineScope,
    private val audioPlaying: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(lang: String) {
        val obj = vocabularyInfo.pron
        if (obj == null) return

        val pronounce = obj.find { it.lang == lang }
        if (pronounce == null) return

        audioPlaying.value = pronounce.name + pronounce.lang
        vm.playSound(
            scope,
            null,
            vocabularyInfo.uwid,
            pronounce.name,
            pronounce.lang,
            false,
            onComplete = {
                audioPlaying.value = ""
            },
        )
    }
}
