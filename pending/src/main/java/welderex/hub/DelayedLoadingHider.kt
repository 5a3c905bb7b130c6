/*
 * Ends a dialog's loading state by hiding the spinner and showing the content. The close button
 * stays hidden for half a second and then appears, but only on cancelable dialogs.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebCompatShow
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.github.ybq.android.spinkit.SpinKitView
import kotlinx.coroutines.delay

class DelayedLoadingHider(private val show: DialogBihuaWebCompatShow) {

    suspend fun hide() {
        show.requireRootView().findViewById<SpinKitView>(R.id.sv_loading).setVisibility(View.GONE)
        show.contentView?.setVisibility(View.VISIBLE)
        // INVISIBLE keeps the button's space in the layout during the delay, so switching to
        // VISIBLE later does not move anything; non-cancelable dialogs get GONE both times.
        show.requireRootView().findViewById<ImageView>(R.id.fab_close).visibility = if (show.isCancelable) View.INVISIBLE else View.GONE
        delay(500)
        show.requireRootView().findViewById<ImageView>(R.id.fab_close).visibility = if (show.isCancelable) View.VISIBLE else View.GONE
    }
}
