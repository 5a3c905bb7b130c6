// The app's string resource ids grouped under AccountStrings: the app R's ids by the same names.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object AccountStrings {
    @JvmField val qq_auth_failed: Int = R.string.qq_auth_failed
    @JvmField val qq_auth_success: Int = R.string.qq_auth_success
}
