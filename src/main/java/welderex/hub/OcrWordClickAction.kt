package welderex.hub

import cn.telleto.android.digitize.module.ocr.adapter.OcrClickWordShowListAdapter

/**
 * Invokes the click listener of the adapter, if one is set.
 */
class OcrWordClickAction(private val adapter: OcrClickWordShowListAdapter) : () -> Unit {
    override fun invoke() {
        // The listener is read at call time. It does nothing while the listener is null.
        adapter.clickListener?.invoke()
    }
}
