/*
 * Holds eight opaque Compose Color constants under fixed names for shared use.
 */
package welderex.hub

import androidx.compose.ui.graphics.Color

object Color2 {
    val Orange = Color(0xFFFF6600)
    val Teal = Color(0xFF26CF57)
    val Amber = Color(0xFFF8F8F8)
    val Pink = Color(0xFFEEEEEE)
    val LightBlue = Color(0xFF7F7F7F)
    val DarkGray = Color(0xFF343434)
    val Indigo = Color(0xFF999999)
    val Green = Color(0xFFC4C4C4)
}
