package welderex.hub

import androidx.compose.ui.graphics.Color

/** "No colour set": the text keeps the colour of its style (DailySensesComponents). */
val Unspecified: Color = Color.Unspecified
