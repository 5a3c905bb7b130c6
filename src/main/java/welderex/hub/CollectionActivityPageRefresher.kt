/*
 * Two-argument callback that reloads one collection tab: type 1, 5 or 7 goes to the first, second
 * or third tab with that same number. Null arguments or any other type do nothing.
 */
package welderex.hub

import com.welderex.collection.ui.collection.ui.CollectionActivity
import kotlin.jvm.internal.Lambda

class CollectionActivityPageRefresher(private val activity: CollectionActivity) : Lambda<Unit>(2),
    Function2<Int?, Int?, Unit> {
    override fun invoke(fid: Int?, type: Int?) {
        if (fid != null && type != null)
            when (type) {
                1 -> activity.firstTabFragment?.getData(1)
                5 -> activity.secondTabFragment?.getData(5)
                7 -> activity.thirdTabFragment?.getData(7)
            }
    }

}
