/*
 * Hands the share dialog a fixed title and URL, packed with extras into a Triple.
 */
package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import org.json.JSONObject

class ShareContentProvider(private val title: String, private val url: String) :
    DialogShareContent.ShareContentSupplier {

    /**
     * Never assigned, so every returned Triple carries null in its middle slot.
     */
    private val extras: JSONObject? = null

    override fun getShareContent(): Triple<String, JSONObject?, String>? {
        return Triple(title, extras, url)
    }

}
