// The app's missing top-level functions (handleFragmentBackPressed, FragmentManager.handleBackPressed): Back presses handed down the fragment stack: the topmost visible fragment that handles back presses gets it first, then the manager's own back stack.
package welderex.hub

import androidx.fragment.app.FragmentManager

/** True when a fragment of [fragmentManager] consumed the back press. */
fun handleFragmentBackPressed(fragmentManager: FragmentManager?): Boolean = fragmentManager?.handleBackPressed() == true

fun FragmentManager.handleBackPressed(): Boolean {
    for (fragment in fragments.asReversed()) {
        if (fragment.isAdded && fragment.isVisible && fragment is BackPressHandler && fragment.onBackPressed()) {
            return true
        }
    }
    if (backStackEntryCount > 0 && !isStateSaved) {
        popBackStack()
        return true
    }
    return false
}
