// The app's UriQueryParams: Copies the query parameters [names] of [uri] into a request's JSON body.
package welderex.hub

import android.net.Uri
import org.json.JSONObject

class UriQueryParams(private val uri: Uri, private val names: Set<String>) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        for (name in names) {
            json.put(name, uri.getQueryParameter(name))
        }
    }
}
