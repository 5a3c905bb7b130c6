package welderex.hub

import android.app.Activity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Background step of a timestamp study page: records when the word of the page was last studied. */
class TimestampStudyTask(
    private val uwid: String?,
    private val dtype: String?,
    private val activity: Activity?,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uwid.isNullOrEmpty()) return
        val time = WelderexAppEnvApi.getServertime().toString()
        AppStorage.putString("wys_lwddgjyycd_8027", "timestamp_study_${dtype}_$uwid", time)
        WelderexLogApi.info("TimestampStudyTask", "studied uwid = $uwid dtype = $dtype at $time")
    }
}
