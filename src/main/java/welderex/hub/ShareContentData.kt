/*
 * Gives the supplied text to a share dialog as its text source; the subtitle is always null.
 */
package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogShareContent

class ShareContentData(
    private val text: String?,
) : DialogShareContent.ShareTextSource {
    private val subtitle: String? = null
    override fun text(): String? = text
    override fun subtitle(): String? = subtitle
}
