/*
 * Passes AI translation results on to an optional callback; when the callback is null, the result
 * is dropped.
 */
package welderex.hub

import com.welderex.lib.ocr.bean.AiTranslationInfo

class AiTranslationCallback2(
  val callback: AiTranslationCallback?
): (AiTranslationInfo) -> Unit {
  override fun invoke(info: AiTranslationInfo) {
    callback?.onTranslationInfo(info)
  }
}
