package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication

/** Whether the app has started: state is the application once BaseApplication has set itself, null before. */
object BootState {
    @JvmStatic
    val state: BaseApplication?
        get() = BaseApplication.instanceHolder.value
}
