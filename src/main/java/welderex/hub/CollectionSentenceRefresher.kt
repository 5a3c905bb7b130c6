/*
 * Callback that reloads the sentence list with the activity's current sortType. This happens only
 * when both arguments are non-null and type is 5, and a null mainFragment is skipped.
 */
package welderex.hub

import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import kotlin.jvm.internal.Lambda

class CollectionSentenceRefresher(private val activity: CollectionSentenceActivity) : Lambda<Unit>(2),
    Function2<Int?, Int?, Unit> {
    override fun invoke(fid: Int?, type: Int?) {
        if (fid != null && type != null && type == 5) {
            activity.mainFragment?.run {
                loadData(this@CollectionSentenceRefresher.activity.sortType)
            }
        }
    }

}
