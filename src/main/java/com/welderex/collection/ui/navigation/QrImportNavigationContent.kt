/*
 * Lays out the QR import screen as a full-size column, padded for the system bars, with a top bar
 * above a NavHost that starts on a loading route. The routes are switched elsewhere through the
 * shared navController. This code only reads the current route and hands it to the top bar. The
 * top bar appears only while processing is false, so it stays hidden both during processing and
 * while the state is still null.
 */
package com.welderex.collection.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

import com.welderex.collection.ui.components.ScanWrongScreen
import com.welderex.collection.ui.components.WordInputTopbar
import com.welderex.collection.vm.WordInputViewModel

class QrImportNavigationContent(
    private val navController: NavHostController,
    private val onClose: (Boolean) -> Unit,
    private val processing: State<Boolean?>,
    private val viewModel: WordInputViewModel,
) {
    @Composable
    operator fun invoke() {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // The route is null until the back stack has an entry, and it is passed to the top bar as
        // it is.
        val currentRoute = navBackStackEntry?.destination?.route
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            if (processing.value == false) {
                WordInputTopbar(
                    { onClose(false) },
                    {},
                    false,
                    currentRoute
                )
            }

            NavHost(
                navController = navController,
                startDestination = "common_loading",
            ) {
                composable("common_loading") { InputCommonLoading() }
                composable("preview_screen") { WordPreviewScreenContent(viewModel) }
                composable("scan_wrong_screen") {
                    // System back on the error route closes the whole flow with onClose(false)
                    // instead of going back through the NavHost back stack.
                    BackHandler(true) { onClose(false) }
                    ScanWrongScreen()
                }
            }
        }
    }
}
