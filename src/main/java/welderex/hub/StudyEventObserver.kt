// The app's StudyEventObserver: reloads the V5 home's study modules when a study event is posted.
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5

class StudyEventObserver(private val fragment: HomeMainFragmentV5) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only a true event asks for a reload; the module config, the review units and the
        // collection red point are read again.
        if (value && fragment.isAdded) {
            fragment.loadData5()
        }
    }
}
