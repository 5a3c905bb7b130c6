/*
 * Delegates cdata filling entirely to the function it was given, adding nothing of its own.
 */
package cn.telleto.android.digitize.module.exam.repo

import org.json.JSONObject

internal class ServerDataRequestBuilder(
    private val configure: (JSONObject) -> Unit
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        configure(cdata)
    }
}
