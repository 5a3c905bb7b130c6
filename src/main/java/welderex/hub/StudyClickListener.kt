package welderex.hub

import android.view.View
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment

/**
 * The two entries of the study payment bar: [kind] 0 is the login row, which opens the account
 * screen; 1 is the play row, which tells the payment listener whether the item is bought.
 */
class StudyClickListener(private val fragment: StudyVipPaymentFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> BaseApplication.getInstance().openAccountModule(fragment.activity, null, null, null)
            else -> fragment.paymentListener?.onWatchClick(fragment.isPurchased)
        }
    }
}
