// The AI page's Compose screen: edit page, translation detail and history, in one NavHost.
package com.welderex.lib.ai.components

import android.app.Activity
import android.view.MotionEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.ai.api.AppNavHelper
import com.welderex.lib.ai.ui.AiDetailActionCallback
import com.welderex.lib.ai.vm.AIHomeViewModel

/**
 * [touchingRecord] gets each touch of the hold-to-talk area: true with the event while pressed or
 * moving, false with the event on release or cancel.
 */
@Composable
internal fun AiDetailScreen(
    viewModel: AIHomeViewModel,
    initDestination: String,
    touchingRecord: (isRecording: Boolean, touching: MotionEvent?) -> Unit,
    actionCallback: AiDetailActionCallback,
) {
    // The controller is remembered, so the back stack survives recomposition. The start
    // destination must be one of the three routes registered below, which is what
    // AppNavHelper.destinationCheck returns.
    val navController = rememberNavController()
    // All three pages read and write the same view model. Text typed on the edit page, the
    // translation shown on the detail page and the history list are therefore one shared state
    // across routes.
    NavHost(navController = navController, startDestination = initDestination) {
        composable(AppNavHelper.ROUTE_EDIT) { AiEditPage(viewModel, navController, touchingRecord, actionCallback) }
        composable(AppNavHelper.ROUTE_DETAIL) { AiTranslationDetailPage(viewModel, navController, actionCallback) }
        composable(AppNavHelper.ROUTE_HISTORY) { AiHistoryPage(viewModel, navController, actionCallback) }
    }
}

/**
 * The opt-in is for pointerInteropFilter, which the hold-to-talk area uses to see raw
 * MotionEvents.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AiEditPage(
    viewModel: AIHomeViewModel,
    navController: NavHostController,
    touchingRecord: (Boolean, MotionEvent?) -> Unit,
    actionCallback: AiDetailActionCallback,
) {
    // The cast gives null when the composition's context is not an Activity. translate accepts
    // null and uses the activity only to read the empty-input hint string.
    val activity = LocalContext.current as? Activity
    val input by viewModel.inputContentFlow.collectAsState()
    val showTutorial by viewModel.showTutorial.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("AI", fontSize = 18.sp, modifier = Modifier.weight(1f))
            IconButton(onClick = { actionCallback.onCameraClick() }) {
                Image(painterResource(R.drawable.ic_camera), contentDescription = null)
            }
            IconButton(onClick = { navController.navigate(AppNavHelper.ROUTE_HISTORY) }) {
                Image(painterResource(R.drawable.ic_history), contentDescription = null)
            }
        }
        // initTutorial sets showTutorial to true only when the history was empty when it was
        // loaded.
        if (showTutorial) {
            Text(stringResource(R.string.input_hint), modifier = Modifier.padding(vertical = 8.dp))
        }
        // A keystroke is rejected when the new text reaches MAX_INPUT. A 7999-character text is
        // accepted, but an 8000-character one leaves the field unchanged. This matches
        // appendTextContent, which also drops any text that would reach 8000.
        OutlinedTextField(
            value = input.orEmpty(),
            onValueChange = { text ->
                if (text.length < AIHomeViewModel.MAX_INPUT) viewModel.inputContentFlow.value = text
            },
            placeholder = { Text(stringResource(R.string.input_hint)) },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        // saveInputContent stores the raw edit text in history (blank text is skipped), and
        // translate then trims it and starts loadDetail. loadDetail sets loading to true before
        // returning, so the detail page opens on its progress indicator. Blank input only gets the
        // toast and stays on this page, because of the isNullOrBlank check.
        Button(
            onClick = {
                viewModel.saveInputContent()
                viewModel.translate(activity, TextFieldValue(input.orEmpty()))
                if (!input.isNullOrBlank()) navController.navigate(AppNavHelper.ROUTE_DETAIL)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) { Text(stringResource(R.string.translation_button_cn)) }
        // Hold to talk: every touch goes to the page, which runs the voice dialog.
        Box(
            Modifier.fillMaxWidth().height(80.dp).pointerInteropFilter { event ->
                when (event.actionMasked) {
                    // Only UP and CANCEL report false. DOWN, MOVE and any other action report
                    // true, so the page can tell a held finger from a released one.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchingRecord(false, event)
                    else -> touchingRecord(true, event)
                }
                // Returning true claims the gesture, so the MOVE and UP events that follow the
                // DOWN keep arriving at this filter.
                true
            },
            contentAlignment = Alignment.Center,
        ) {
            Image(painterResource(R.drawable.base_ic_keyboard_newmic), contentDescription = null, modifier = Modifier.size(48.dp))
        }
    }
}

@Composable
private fun AiTranslationDetailPage(
    viewModel: AIHomeViewModel,
    navController: NavHostController,
    actionCallback: AiDetailActionCallback,
) {
    // The detail page only observes state. Which text to show and when to fetch it are decided by
    // loadDetail, called from the edit and history pages.
    val source by viewModel.searchText.collectAsState()
    val result by viewModel.translateResult.collectAsState()
    val loading by viewModel.loading.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // popBackStack returns false when there is no earlier destination, as when the detail
            // page was the start destination. In that case the activity is finished instead.
            Text("<", fontSize = 20.sp, modifier = Modifier.padding(end = 12.dp).combinedClickable(onClick = {
                if (!navController.popBackStack()) actionCallback.onBack()
            }))
            Text("AI", fontSize = 18.sp)
        }
        Text(source.orEmpty(), fontSize = 16.sp, modifier = Modifier.padding(vertical = 12.dp))
        // loading takes precedence over result. If the request failed, result is null, so only the
        // source text is shown; reloadGradedWordsResultAfterResume retries on the next resume.
        when {
            loading -> CircularProgressIndicator()
            result != null -> {
                Text(result?.data?.targetText.orEmpty(), fontSize = 16.sp)
                // Each split shows its word and its part of speech. A missing list shows nothing.
                result?.data?.splitlist?.forEach { split ->
                    Text("${split.word.orEmpty()}  ${split.pos.orEmpty()}", fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
                }
            }
        }
    }
}

/**
 * The opt-in is for combinedClickable, which the back arrow and the history rows use.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AiHistoryPage(
    viewModel: AIHomeViewModel,
    navController: NavHostController,
    actionCallback: AiDetailActionCallback,
) {
    val history by viewModel.historyList.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("<", fontSize = 20.sp, modifier = Modifier.padding(end = 12.dp).combinedClickable(onClick = {
                if (!navController.popBackStack()) actionCallback.onBack()
            }))
            Text("AI", fontSize = 18.sp, modifier = Modifier.weight(1f))
            // Clearing goes through the activity's confirmation dialog, not straight to the view
            // model.
            IconButton(onClick = { actionCallback.onClearHistory() }) {
                Image(painterResource(R.drawable.ic_history_delete), contentDescription = null)
            }
        }
        // The empty-state text sits above the LazyColumn, which then has no rows.
        if (history.isEmpty()) {
            Text(stringResource(R.string.no_history), modifier = Modifier.padding(top = 24.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // A tap opens the entry's translation; a long press asks to delete it.
            items(history) { info ->
                Text(
                    info.content,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).combinedClickable(
                        onClick = {
                            viewModel.selectItem(info.content)
                            viewModel.loadDetail(info.content)
                            navController.navigate(AppNavHelper.ROUTE_DETAIL)
                        },
                        onLongClick = { actionCallback.onDeleteHistory(info) },
                    ),
                )
            }
        }
    }
    // The effect keyed on Unit runs each time the history page enters composition, including on
    // return from the detail page. It reloads the list from the database for the current user and
    // app type.
    androidx.compose.runtime.LaunchedEffect(Unit) { viewModel.loadHistory() }
}
