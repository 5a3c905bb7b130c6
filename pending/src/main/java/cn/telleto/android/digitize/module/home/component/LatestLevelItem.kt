/*
 * Builds one lazy-list row that shows the latest grading level in a GradingLevelBar and, when
 * tapped, hands over the books recommended for that level. Content turns allBooks into
 * GradeRecommendItems and passes that list to a GradeBarClick. The level "K1-K3" gets an empty bar
 * with a no-op click.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import welderex.hub.GradeRecommendItem

/**
 * 最新等级项
 */
internal class LatestLevelItem(
    private val latestLevel: String,
    private val allBooks: List<ReadTraningBookCategory.Book>,
    private val enrichedAuthors: SnapshotStateMap<String, String>,
    private val onGradeBarClick: (List<GradeRecommendItem>) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The level match is a substring test, so a null level never matches, and "K1" would match
        // a book tagged "K1-K3". distinctBy keeps the first book for each id. enrichedAuthors is
        // used only when book.author is null.
        val recommendedItems = allBooks.filter { it.level?.contains(latestLevel) == true }.distinctBy { it.id }.map { book ->
            GradeRecommendItem(
                id = book.id,
                title = book.title,
                author = book.author ?: enrichedAuthors[book.id],
                coverUrl = book.coverBookImage,
                levelTag = book.levelTag,
                actionText = "去阅读",
                category = book.category,
                lastChapterId = book.lastChapterId,
            )
        }
        // K1-K3 等级没有推荐书单，点击不做任何操作
        val noRecommendation = latestLevel.equals("K1-K3", ignoreCase = true)
        // The "K1-K3" check ignores case, so "k1-k3" also gets the empty bar.
        GradingLevelBar(
            levelCode = latestLevel,
            message = if (noRecommendation) "暂未匹配到推荐课程，你可以自由学习感兴趣的内容。" else "为你定制的专属书单已更新",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            onClick = if (noRecommendation) { {} } else GradeBarClick(onGradeBarClick, recommendedItems),
            isEmpty = noRecommendation,
        )
    }
}
