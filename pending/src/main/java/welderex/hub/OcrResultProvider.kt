/*
 * Returns the result of HcrApi.create(-1, -1), freshly called on each invocation.
 */
package welderex.hub

import com.welderex.ocr.api.HcrApi

object OcrResultProvider : () -> Any? {
    override fun invoke() = HcrApi.create(-1, -1)
}
