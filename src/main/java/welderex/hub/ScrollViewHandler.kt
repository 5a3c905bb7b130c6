/*
 * Handler bound to the constructing thread's Looper; message code 1 is matched but does nothing,
 * and neither do other codes.
 */
package welderex.hub

import android.os.Handler
import android.os.Message
import cn.telleto.android.digitize.widgets.ObservableScrollView

class ScrollViewHandler(private val mScrollView: ObservableScrollView) : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> {
                // no action for this message
            }
        }
    }
}
