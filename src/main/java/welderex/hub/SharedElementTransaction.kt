/*
 * A reusable callback that registers one view as a shared element on a fragment transaction and
 * allows reordering. A null transaction is ignored.
 */
package welderex.hub

import android.view.View
import androidx.fragment.app.FragmentTransaction

class SharedElementTransaction(
    private val sharedView: View,
    private val transitionName: String
) : (FragmentTransaction?) -> Unit {
    override fun invoke(transaction: FragmentTransaction?) {
        transaction?.addSharedElement(sharedView, transitionName)
        transaction?.setReorderingAllowed(true)
    }
}
