/*
 * Builds the word input screen: a top bar over a NavHost whose start route comes from the caller.
 * The NavHost holds the text input, the preview, the scan guide and an empty error route. The
 * commit button in the top bar is enabled from commitEnable, which the input route writes through
 * its callback, so the button follows the typed text. Committing hides the keyboard, then either
 * asks the view model to parse and validate or shows a toast. Moving to the preview is not done
 * here.
 */
package com.welderex.collection.ui.navigation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

import com.welderex.collection.pref.PreferenceDelegate
import welderex.hub.WordScanScreen
import com.welderex.collection.ui.components.WordInputTopbar
import com.welderex.collection.vm.WordInputViewModel

import welderex.hub.StringRes
import welderex.hub.ToastHelper

class WordInputNavigationContent(
    private val navController: NavHostController,
    private val defaultDestination: String,
    private val commitEnable: MutableState<Boolean>,
    private val onClose: (Boolean) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: WordInputViewModel,
    private val activity: Context,
    private val onStartScanClick: () -> Unit,
    private val favType: State<Int?>
) {
    @Composable
    operator fun invoke() {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry?.destination?.route
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            WordInputTopbar(
                {
                    // popBackStack returns false when there is nothing left to pop, so back on the
                    // start route closes the whole flow.
                    if (!navController.popBackStack()) {
                        onClose(false)
                    }
                },
                {
                    keyboardController?.hide()
                    // commitEnable holds the last value reported by the input route, and when it
                    // is false the commit is refused with the no-valid-words toast.
                    if (commitEnable.value) {
                        viewModel.parseAndValidateInput()
                    } else {
                        ToastHelper.show(activity, activity.getString(StringRes.no_valid_words))
                    }
                },
                commitEnable.value,
                currentRoute
            )

            NavHost(
                navController = navController,
                startDestination = defaultDestination,
            ) {
                composable("input_screen") {
                    WordInputScreenContent(viewModel) {
                        // Each enable change from the input route is passed up here, so the top
                        // bar recomposes with the new button state.
                        commitEnable.value = it
                    }
                }
                composable("preview_screen") {
                    WordPreviewScreenContent(viewModel)
                }
                composable("scan_guide_screen") {
                    // persisted flag telling whether the scan guide has been shown
                    var guideShown by PreferenceDelegate("090", false)
                    // The flag is set only while it is still false, so later visits leave the
                    // stored preference as it is.
                    if (!guideShown) {
                        guideShown = true
                    }
                    // favType falls back to 1 while it is null, and the callback pops this route
                    // off the back stack.
                    WordScanScreen(
                        favType.value ?: 1,
                        onCallback = {
                            navController.popBackStack()
                        },
                        onStartScanClick = onStartScanClick
                    )
                }
                // This route is registered with no content, so navigating here shows a blank area
                // below the top bar.
                composable("scan_wrong_screen") { }
            }
        }
    }
}
