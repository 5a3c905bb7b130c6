/*
 * Wraps a translation result as an action that passes its content to the callback.
 */
package welderex.hub

import com.welderex.lib.ocr.bean.AiTranslationInfo

class ContentCallbackAction(
    private val callback: (String) -> Unit,
    private val info: AiTranslationInfo,
) : () -> Unit {

    override fun invoke() {
        callback(info.content)
    }
}
