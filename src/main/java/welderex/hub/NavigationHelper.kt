package welderex.hub

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** The throttled navigation of [navigateSafely] in the form some callers use. */
object NavigationHelper {
    /** Navigates [nav] to [id] with [args] and [navOptions]; [defaults] marks the arguments left at their defaults (the interval). */
    @JvmStatic
    fun navigate(nav: NavController, @IdRes id: Int, args: Bundle?, navOptions: NavOptions?, defaults: Int) {
        nav.navigateSafely(id, args, navOptions)
    }
}
