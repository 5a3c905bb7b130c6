@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.platform.WindowInfoImpl

// Keyboard modifiers shared by all windows
@ExperimentalComposeUiApi
val WindowInfo.`value`: PointerKeyboardModifiers
  get() = WindowInfoImpl.GlobalKeyboardModifiers.value
