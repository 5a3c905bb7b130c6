/*
 * Turns a one-string callback into a call that reports the held content's id and title.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.FuluContentInfo

class ContentSelectCallback(
    private val onSelected: (String, String) -> Unit,
    private val contentInfo: FuluContentInfo
) : Function1<String, Unit> {
    /**
     * The string passed in is ignored.
     */
    override fun invoke(it: String) {
        onSelected.invoke(contentInfo.id, contentInfo.title)
    }
}
