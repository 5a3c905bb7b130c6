/*
 * Supplies pager page content for an empty state: a full-size, 16dp-padded column centred
 * horizontally, with a 32dp spacer above a secondary-coloured headline message.
 */
package welderex.hub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * “水平分页器”内容执行区
 */
internal object EmptyCollectionPage {
	/**
	 * The page index is ignored, so every page renders the same empty-state content.
	 */
	@JvmField
	val instance: @Composable PagerScope.(Int) -> Unit = { _ ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(16.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Spacer(modifier = Modifier.height(32.dp))

			Text(
				text = "暂无收藏数据",
				style = MaterialTheme.typography.headlineMedium,
				color = ColorTextSecondary
			)
		}
	}
}
