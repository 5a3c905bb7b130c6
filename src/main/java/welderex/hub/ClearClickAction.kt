// The app's search clear action: a tap on the clear icon empties the floating search box.
package welderex.hub

import android.view.View
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment

class ClearClickAction(private val fragment: AppFloatingSearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.editText?.setText(null)
    }
}
