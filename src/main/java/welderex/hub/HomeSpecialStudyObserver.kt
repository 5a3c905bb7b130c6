/*
 * When the special-study flag turns true, refreshes column progress for the adapter's current data
 * and resets the flag.
 */
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import com.welderex.log.api.WelderexLogApi

class HomeSpecialStudyObserver(private val fragment: HomeColumnFragment) : Observer<Boolean> {
    override fun onChanged(specialLearningUpdate: Boolean) {
        WelderexLogApi.error(fragment.getLogTag(),
            "SharedVM:homeSpecialStudyDataUpdate:$specialLearningUpdate")
        if (specialLearningUpdate) {
            fragment.homeModelViewModel.getStudyColumnProgress(fragment.adapter?.data)

            // Resetting to false consumes the update so it is not handled twice.
            fragment.viewModelHolder?.specialStudyLiveData?.value = false
        }
    }
}
