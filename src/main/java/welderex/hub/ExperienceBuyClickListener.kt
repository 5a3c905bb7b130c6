// The app's "buy" button of the trial-period banner.
package welderex.hub

import android.view.View
import androidx.fragment.app.Fragment

/** Opens the purchase dialog of [limitType] over the fragment's activity. */
class ExperienceBuyClickListener(
    private val fragment: Fragment,
    private val limitType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogHelper.showPurchaseDialog(fragment.activity, limitType)
    }
}
