/*
 * Puts the prompt into the JSON object and adds language only when it is non-empty; a null prompt
 * removes any existing prompt key.
 */
package welderex.hub

import org.json.JSONObject

internal class PromptLanguageApplier(
    private val prompt: String?,
    private val language: String?,
) : Function1<JSONObject, Unit> {
    override operator fun invoke(cdata: JSONObject) {
        cdata.put("prompt", prompt)
        val lang = language
        if (!lang.isNullOrEmpty()) {
            cdata.put("language", lang)
        }
    }
}
