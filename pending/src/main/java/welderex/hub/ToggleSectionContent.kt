/*
 * Forwards the edit-mode flag and toggle and cancel callbacks to categoryEditActionBottom
 * unchanged.
 */
package welderex.hub

import androidx.compose.runtime.Composable

@Composable
fun ToggleSectionContent(
    isCategoryEditMode: Boolean,
    onModeToggle: () -> Unit,
    onCancel: () -> Unit
) {
    categoryEditActionBottom(isCategoryEditMode, onModeToggle, onCancel)
}
