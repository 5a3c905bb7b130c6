package welderex.hub

import android.net.Uri
import org.json.JSONObject

/** Copies the query parameters [names] of [uri] into a request's cdata, one field per parameter. */
class UriQueryParamsBuilder(
    private val uri: Uri,
    private val names: Set<String>,
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        for (name in names) {
            cdata.put(name, uri.getQueryParameter(name))
        }
    }
}
