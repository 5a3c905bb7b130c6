// The app's click modifier: a plain Compose clickable.
package welderex.hub

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the element clickable; [onClick] runs on each tap. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
