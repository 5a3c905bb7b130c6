/*
 * Once processing is false, sends the QR import to the preview on success and to the error screen
 * otherwise, so a null qrCodeSuccess counts as failure.
 */
package com.welderex.collection.ui.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

class QrImportNavigationEffect(
    private val navController: NavHostController,
    private val processing: State<Boolean?>,
    private val qrCodeSuccess: State<Boolean?>,
) {
    operator fun invoke() {
        if (processing.value == false) {
            if (qrCodeSuccess.value == true) {
                navController.navigate("preview_screen") {
                    // Pops up to and including the route named current_route before adding the new
                    // route.
                    popUpTo("current_route") { inclusive = true }
                }
            } else {
                navController.navigate("scan_wrong_screen") {
                    popUpTo("current_route") { inclusive = true }
                }
            }
        }
    }
}
