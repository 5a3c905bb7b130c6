// The app's hint shown when the network is missing: the members its callers use.
package welderex.hub

import android.content.Context
import android.widget.Toast
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object NetworkHint {
    @JvmStatic
    fun showUnavailable(context: Context?) {
        context ?: return
        Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show()
    }
}
