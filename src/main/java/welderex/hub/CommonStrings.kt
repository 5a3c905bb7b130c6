// The app's string resource ids grouped under CommonStrings: the app R's ids by the same names.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object CommonStrings {
    @JvmField val no_network: Int = R.string.no_network
}
