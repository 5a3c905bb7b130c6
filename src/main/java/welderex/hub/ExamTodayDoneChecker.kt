/*
 * Runs the check-in request on the IO dispatcher, then, back on the caller's context, shows the
 * check-in dialog when the response state is 1.
 */
package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogAppBdcCheckin
import com.welderex.framework.base.AppDispatcherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamTodayDoneChecker(private val activity: AppDispatcherActivity, private val recordId: String) {

  suspend fun check() {
    val res = withContext(Dispatchers.IO) { CheckInRequest(recordId).invoke() }
    if (res.state == 1) {
      DialogAppBdcCheckin().show(activity.supportFragmentManager, "ExamTodayDoneDialog")
    }
  }
  
}
