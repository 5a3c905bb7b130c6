// The app's copy-search switch: starts or stops the clipboard listener of ClipboardSearchService.
package welderex.hub

import android.content.Context

object CopySearchMonitor {
    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        val params = HashMap<String, String>()
        params["extra_key_command"] = if (enabled) "1" else "2"
        HubUtil.startSearchService(context, params)
    }
}
