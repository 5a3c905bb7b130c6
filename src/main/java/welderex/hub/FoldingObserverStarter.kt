/*
 * Logs the device's fold posture while the activity is at least started. The lifecycle is watched,
 * and each time the activity reaches STARTED a new collection of the window layout info flow
 * begins; it is cancelled when the activity drops below STARTED. Each emitted layout goes to the
 * inner collector, which describes the first folding feature's state and orientation and writes a
 * debug log line, or logs a non-folding message when there is no such feature. Nothing is kept
 * between emissions.
 */
package welderex.hub

import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.flow.FlowCollector

class FoldingObserverStarter(
    private val activity: AppDispatcherActivity
) {
    suspend fun run() {
        val lifecycle: Lifecycle = activity.lifecycle
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so run only returns then or
        // on cancellation, and callers must launch it in a coroutine of its own.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FoldingLayoutCollector(activity).run()
        }
    }

    private class FoldingLayoutCollector(
        private val activity: AppDispatcherActivity
    ) {
        suspend fun run() {
            val myActivity = activity
            val tracker = WindowInfoTracker.getOrCreate(myActivity)
            val flow = tracker.windowLayoutInfo(myActivity)
            flow.collect(FoldingFeatureCollector(activity))
        }

        private class FoldingFeatureCollector(
            private val activity: AppDispatcherActivity
        ) : FlowCollector<WindowLayoutInfo> {
            override suspend fun emit(value: WindowLayoutInfo) {
                val foldingFeatures = value.displayFeatures.filterIsInstance<FoldingFeature>()
                // Only the first folding feature is used; other display features and any further
                // folds are ignored.
                val foldingFeature = foldingFeatures.firstOrNull()
                val state = foldingFeature?.state
                val orientation = foldingFeature?.orientation
                val config: Configuration = activity.resources.configuration
                if (foldingFeature != null) {
                    val currentState = foldingFeature.state
                    // Any state other than FLAT or HALF_OPENED gets the unknown label.
                    val stateDesc: String =
                        if (currentState == FoldingFeature.State.FLAT) {
                            "完全展开"
                        } else if (currentState == FoldingFeature.State.HALF_OPENED) {
                            "半折叠/悬停"
                        } else {
                            "未知"
                        }
                    // Any orientation that is not VERTICAL is labelled horizontal.
                    val orientationDesc: String =
                        if (foldingFeature.orientation == FoldingFeature.Orientation.VERTICAL) {
                            "竖直"
                        } else {
                            "水平"
                        }
                    val msg = "折叠状态=" +
                        stateDesc +
                        " 折叠方向=" +
                        orientationDesc
                    WelderexLogApi.dLog("[screen] $msg")
                } else {
                    // Reached when the layout holds no folding feature, for example on a device
                    // with a plain display.
                    WelderexLogApi.dLog("[screen] 非折叠模式")
                }
            }
        }
    }
}
