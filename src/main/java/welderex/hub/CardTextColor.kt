// The app's quiz-card text colour.
package welderex.hub

import androidx.compose.ui.graphics.Color

val CardTextColor: Color = Color(0xFF333333)
