/*
 * Reacts to the result of parsing non-empty input once processing is false. It opens the preview
 * when valid words exist. Otherwise it shows a no-valid-words message, storing it in snackBarText
 * and also showing it as a toast.
 */
package com.welderex.collection.ui.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import welderex.hub.StringRes
import welderex.hub.ToastHelper

class WordInputNavigationEffect(
    private val navController: NavHostController,
    private val activity: Context,
    private val inputText: State<String?>,
    private val validWords: State<List<IInsideWord>?>,
    private val processing: State<Boolean?>,
    private val snackBarText: MutableState<String>
) {
    operator fun invoke() {
        if (!inputText.value.isNullOrEmpty()) {
            if (!validWords.value.isNullOrEmpty() &&
                processing.value == false
            ) {
                navController.navigate("preview_screen") {
                    // Pops back to input_screen without removing it and saves the state of the
                    // popped entries. launchSingleTop stops a second preview from being stacked if
                    // this runs twice.
                    popUpTo("input_screen") { saveState = true }
                    launchSingleTop = true
                }
            } else if (processing.value == false) {
                snackBarText.value = activity.getString(StringRes.no_valid_words)
                ToastHelper.show(activity, snackBarText.value)
            }
        }
    }
}
