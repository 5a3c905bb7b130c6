/*
 * No-argument action that refreshes the collect icon on the given WordPageSliceActivity each time
 * it is invoked.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordPageSliceActivity
import kotlin.jvm.internal.Lambda

class RefreshWordPageAction(
    val activity: WordPageSliceActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.updateCollectIcon()
    }
}
