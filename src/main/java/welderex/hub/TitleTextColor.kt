// The app's TitleTextColor: The text colour of card and section titles in the Compose screens.
package welderex.hub

import androidx.compose.ui.graphics.Color

val TitleTextColor: Color = AppColorTokens.TextPrimary
