/*
 * Shows a clickable hint banner telling the user how to enter a word list, and passes taps to
 * onClick.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun WordInputHintContent(onClick: () -> Unit) {
  InsideWordComposables.HintBanner(
      "请将单词列表粘贴到输入框内或手动输入单词（每个单词用分号隔开）",
      "", Color(0xFFE8F2FF), Color(0xFF1F7FFF), 2, onClick
  )
}
