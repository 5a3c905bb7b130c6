/*
 * Finds the list position of the favorite sentence whose uwid equals sentenceUid and posts
 * SentencePositionRunnable with it to the content_rv RecyclerView. The search runs on
 * Dispatchers.IO, and run awaits it before posting, so the runnable reads a Ref that has already
 * been written. The position stays null when nothing matches or the list is null or empty.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FavoriteSentenceScrollCoroutine(
    private val fragment: CollectionSentenceMainFragment,
    private val favoriteSentences: List<MultiItemEntity>?,
    private val sentenceUid: Ref.ObjectRef<String?>
) {
    suspend fun run(scope: CoroutineScope) {
        val position = Ref.ObjectRef<Int?>()
        scope.async(Dispatchers.IO) {
            FavoriteSentenceIndexSearch(favoriteSentences, sentenceUid, position).search()
        }.await()
        // The !! throws if the fragment has no view or no content_rv.
        fragment.view?.findViewById<RecyclerView>(R.id.content_rv)!!.post(
            SentencePositionRunnable(fragment, position)
        )
    }

    /**
     * Searches [favoriteSentences] for the index of an item whose `uwid` matches
     * [sentenceUid] exactly and stores **that index in [position]**.
     */
    class FavoriteSentenceIndexSearch(
        private val favoriteSentences: List<MultiItemEntity>?,
        private val sentenceUid: Ref.ObjectRef<String?>,
        private val position: Ref.ObjectRef<Int?>
    ) {
        fun search() {
            if (favoriteSentences != null && favoriteSentences.isNotEmpty()) {
                var index = 0
                for (multiItemEntity in favoriteSentences) {
                    if (multiItemEntity is FavoriteItem) {
                        val favoriteSentence = multiItemEntity.sentence
                        // Kotlin's String?.equals returns true when both sides are null, so a
                        // sentence with a null uwid matches a null sentenceUid.
                        if (favoriteSentence?.uwid.equals(sentenceUid.element, false)) {
                            position.element = index
                            return
                        }
                    }
                    // Non-FavoriteItem entries also advance index, so a header at 0 followed by a
                    // match yields 1.
                    ++index
                }
            }
        }
    }
}
