/*
 * Reacts to the shared daily-study update flag. Every change is logged at error level. A true
 * value reloads the progress for the adapter's data and resets the flag.
 */
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import com.welderex.log.api.WelderexLogApi

// 首页栏目观察者
class HomeColumnObserver(private val fragment: HomeColumnFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        WelderexLogApi.error(
            fragment.getLogTag(),
            "SharedVM:homeDailyStudyDataUpdate:$value"
        )
        if (value) {
            fragment.homeModelViewModel.getDailyStudyColumnItemProgress(fragment.adapter?.data)
            // Resetting to false lets a later true start another reload.
            fragment.viewModelHolder?.dailyStudyLiveData?.value = false
        }
    }
}
