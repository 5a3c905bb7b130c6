package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The "loading" placeholder of a result page: the app's loading card. */
@Composable
fun LoadingCard(modifier: Modifier = Modifier) {
    AppLoadingCard(modifier = modifier)
}
