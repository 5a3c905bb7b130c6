package cn.telleto.android.digitize.module.home.components

import androidx.compose.runtime.Composable

internal class PageToolbarRestart(private val title: String,
    private val onBack: () -> Unit,
    private val onSearch: () -> Unit) {

  @Composable
  operator fun invoke() {
    // Delegates entirely to pageToolbar (PageComponents.kt) and only holds its arguments.
    pageToolbar(title, onBack, onSearch)
  }
}
