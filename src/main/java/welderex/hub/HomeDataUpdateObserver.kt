/*
 * On each home data update, logs the module id and launches IndexKeysLoader from the fragment,
 * giving it a fresh empty list each time so that updates share no keys.
 */
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch

class HomeDataUpdateObserver(
  private val fragment: HomeColumnFragment
) : Observer<String> {
  override fun onChanged(moduleId: String) {
    WelderexLogApi.error(fragment.logTag, "SharedVM:homeDataUpdated:$moduleId")
    val indexKeys = arrayListOf<String>()
    (fragment).apply {
      launch {
        IndexKeysLoader(fragment, indexKeys).load()
      }
    }
  }
}
