package welderex.hub

import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import kotlin.jvm.internal.Lambda

class CollectionSentenceRefresher(private val activity: CollectionSentenceActivity) : Lambda<Unit>(2),
    Function2<Int?, Int?, Unit> {
    override fun invoke(p1: Int?, p2: Int?) {
        // Only tab code 5 reloads, and the first argument must be non-null but is otherwise
        // ignored.
        if (p1 != null && p2 != null && p2 == 5) {
            activity.mainFragment?.run {
                // The reload uses the activity's current sort type.
                loadData(this@CollectionSentenceRefresher.activity.sortType)
            }
        }
    }

}
