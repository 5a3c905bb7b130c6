// The network-error dialog's commit button (ClickRouter kind 23): opens the network setting screen.
package welderex.hub

import android.content.Context
import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity

class NetworkSettingClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        context.startActivity(Intent(context, NetworkSettingActivity::class.java))
    }
}
