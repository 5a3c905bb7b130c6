/*
 * Closes the import flow with onClose(false) once onComplete reads true; a false or null value
 * does nothing.
 */
package com.welderex.collection.ui.navigation

import androidx.compose.runtime.State

class QrImportCompleteEffect(
    private val onClose: (Boolean) -> Unit,
    private val onComplete: State<Boolean?>,
) {
    operator fun invoke() {
        if (onComplete.value == true) {
            onClose(false)
        }
    }
}
