package welderex.hub

import androidx.compose.runtime.Composable

/** The "nothing to show" placeholder of a result page: the app's empty card. */
@Composable
fun EmptyCard() {
    AppEmptyCard()
}
