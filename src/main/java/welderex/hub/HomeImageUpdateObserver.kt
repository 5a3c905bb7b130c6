/*
 * Handles a home-image update flag. Each true value reloads today's image info and resets the flag
 * to false; false values are only logged.
 */
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import com.welderex.log.api.WelderexLogApi

class HomeImageUpdateObserver(private val fragment: HomeColumnFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        WelderexLogApi.error(fragment.logTag, "SharedVM:homeImageViewUpdate:$it")
        if (it) {
            fragment.studyViewModel.loadTodayShowImageInfo()
            // Resetting the flag triggers this observer again with false, which only logs.
            fragment.appRegistry?.homeImageViewUpdate?.value = false
        }
    }
}
