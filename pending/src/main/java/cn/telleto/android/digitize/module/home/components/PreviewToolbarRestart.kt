/*
 * Shows a Scaffold with the MicrolessonComponents top bar over its page loader, on a light grey
 * background.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class PreviewToolbarRestart {

  @Composable
  operator fun invoke() {
    // The content lambda hands Scaffold's contentPadding to pageLoader so the loader is laid out
    // below the top bar.
    Scaffold(
        topBar = { MicrolessonComponents.topBar() },
        content = { contentPadding -> MicrolessonComponents.pageLoader(contentPadding) },
        backgroundColor = Color(0xFFF1F1F1))
  }
}
