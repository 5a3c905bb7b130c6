/*
 * When run, launches a coroutine on the fragment's WordPagesActivity to handle the URL-scheme
 * launch with the stored flag; does nothing if the activity is another type or absent.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import kotlinx.coroutines.launch

class DelayedActivityLaunch(
    private val fragment: WordPageFragment,
    private val urlSchemeLaunch: Boolean
) : Runnable {
    override fun run() {
        (fragment.activity as? WordPagesActivity)?.let { activity ->
            activity.launch {
                activity.handleUrlSchemeLaunchSync(urlSchemeLaunch)
            }
        }
    }
}
