/*
 * Writes the given prompt into the request under the prompt key.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

class PromptRequestWriter(private val prompt: String) :
    Function1<JSONObject, Unit> {

    override fun invoke(cdata: JSONObject) {
        cdata.put("prompt", prompt)
    }

}
