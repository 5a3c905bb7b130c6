/*
 * Finds audio bytes by name in the current app's ".audio" lexicon dictionary and writes them to
 * the path in the shared reference; a missing dictionary passes null.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.AppInstance
import welderex.hub.TextFormatter
import kotlin.jvm.internal.Ref

internal class SaveAudioFromLexicon(
    private val name: String,
    private val audioFilePath: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() = TextFormatter.writeBytes(
        audioFilePath.element,
        AppInstance.current().getLexiconDict(".audio")?.findBytesByKey(name),
    )
}
