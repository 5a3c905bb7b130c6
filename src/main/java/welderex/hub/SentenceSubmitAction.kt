/*
 * Ignores the submitted sentence and, if a listener exists, reports the stored position and
 * sentence list to its onStop.
 */
package welderex.hub

class SentenceSubmitAction(private val position: Int, private val listener: AiTranslationCallback?, private val sentences: List<String>) : Function1<String, Unit> {
    override fun invoke(sentence: String) {
        listener?.onStop(position, sentences as ArrayList<String>)
    }

}
