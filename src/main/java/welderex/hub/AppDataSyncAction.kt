/*
 * Wraps the framework's app data sync as a plain () -> Unit callback.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppRequestApi

object AppDataSyncAction : () -> Unit {
  override fun invoke() {
    WelderexAppRequestApi.appDataSync()
  }
}
