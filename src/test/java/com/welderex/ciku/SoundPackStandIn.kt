// Stands in, on the host, for the check of the app's native library "hdhdblib" that DaoAppHdb's native method
// ishdbloaded makes (is the bundled sound pack loaded?), which can't be had (robolectric.properties names this shadow).
// The host holds no sound pack, so it answers "not loaded", and the word page fetches its sounds from the server. The
// other native methods keep Robolectric's answer for a native method.
package com.welderex.ciku

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.welderex.ciku.DaoAppHdb")
class SoundPackStandIn {
    @Implementation
    fun ishdbloaded(): Boolean = false
}
