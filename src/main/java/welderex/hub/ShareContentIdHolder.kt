/*
 * Hands the share dialog a fixed content id, which may be null.
 */
package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogShareContent

class ShareContentIdHolder(private val value: Int?) : DialogShareContent.ContentIdProvider {

    override fun getContentId(): Int? {
        return value
    }
}
