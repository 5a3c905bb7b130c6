// The app's missing top-level functions (isWideScreen): Screen width class for Compose layouts.
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** True on screens at least 600dp wide (tablets, unfolded and landscape large screens). */
@Composable
fun isWideScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
