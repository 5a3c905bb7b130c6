// The study screens' test for the CET vocabulary quiz mode: which books load their units split for the quiz.
package welderex.hub

import androidx.lifecycle.ViewModel

/**
 * True for a CET-4 or CET-6 book (WordConstants.cet4And6Codes), given as its code or as an index
 * key that starts with the code ("3134-2", "3135_1").
 */
fun String?.isCETVocabularyQuizModeSupported(): Boolean {
    if (isNullOrEmpty()) return false
    val code = substringBefore('-').substringBefore('_')
    return WordConstants.cet4And6Codes.contains(code)
}

/** The same test, as the view models of the study screens call it. */
fun ViewModel.isCETVocabularyQuizModeSupported(key: String?): Boolean = key.isCETVocabularyQuizModeSupported()
