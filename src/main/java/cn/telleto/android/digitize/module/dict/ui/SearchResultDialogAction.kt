/*
 * Purchase listener that passes the given int and the held fragment on to
 * DialogFactory.showPurchase.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

class SearchResultDialogAction(
    private val fragment: Fragment,
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        DialogFactory.showPurchase(fragment, it)
    }
}
