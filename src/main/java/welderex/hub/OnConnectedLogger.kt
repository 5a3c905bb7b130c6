/*
 * Each call logs an "onConnected()" message at error level under the view model's tag.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi

class OnConnectedLogger(private val messageHolder: LessonDownloadViewModel) : Function0<Unit> {
    public override fun invoke() {
      WelderexLogApi.error(messageHolder.tag, "onConnected()")
    }
}
