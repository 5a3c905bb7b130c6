// Stands in, on the host, for the picture key getter of the app's native library "hdapplib" that AppConfigUtil's
// native method getpicturekey1 calls, which can't be had (robolectric.properties instruments AppConfigUtil and names
// this shadow). The host holds no key, so it answers an empty one: no key is made up, none decoded. The other native
// getters keep Robolectric's answer for a native method.
package cn.telleto.android.digitize.config

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "cn.telleto.android.digitize.config.AppConfigUtil")
class PictureKeyStandIn {
    @Implementation
    fun getpicturekey1(): String = ""
}
