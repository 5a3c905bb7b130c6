// The app's unnamed.BookUpgradeHelper: opens the book upgrade dialog through BookUpgradeDialogs.
package unnamed

import androidx.fragment.app.FragmentManager
import com.welderex.framework.base.AppDispatcherActivity
import cn.telleto.android.digitize.module.purchase.ui.DialogBookUpgrade

object BookUpgradeHelper {
    /** Shows the upgrade dialog; [requiresValidation] shows its full banner. */
    @JvmStatic
    fun showBookUpgrade(fragmentManager: FragmentManager, requiresValidation: Boolean): DialogBookUpgrade =
        BookUpgradeDialogs.showBookUpgrade(fragmentManager, requiresValidation)

    /** Shows the new-version reminder once per user and day. */
    @JvmStatic
    fun showNewVersionReminder(activity: AppDispatcherActivity?) = BookUpgradeDialogs.showNewVersionReminder(activity)
}
