// The app's ServerDataLoader: the home screen's periodic server data load, done by MainActivity.initServerData.
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.MainActivity

object ServerDataLoader {
    /** Checks for updates and syncs server data; [onUpdate] gets whether the home page must restart. */
    suspend fun load(activity: MainActivity, onUpdate: ((Boolean) -> Unit)?, onFinished: (() -> Unit)?) =
        activity.initServerData(onUpdate, onFinished)
}
