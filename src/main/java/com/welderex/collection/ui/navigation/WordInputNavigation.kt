/*
 * Hosts the Compose entry points for importing words into a WordInputViewModel, one for QR import
 * and one for typed text. Each host observes the view model's LiveData as Compose state and
 * creates its own navigation controller. Keyed LaunchedEffects then react to state changes, and a
 * full-screen Surface shows the matching content. WordInputScreenContent swaps between a spinner
 * and the input phase, and WordPreviewScreenContent feeds the preview phase. The effect and
 * content helpers are built with their arguments and then invoked through the trailing call.
 */
package com.welderex.collection.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.compose.rememberNavController
import com.welderex.collection.ui.components.WordInputPhaseScreen
import com.welderex.collection.ui.components.WordPreviewPhaseScreen
import com.welderex.collection.vm.WordInputViewModel

// ===============================
// 扫码导入（QR IMPORT）
// ===============================
@Composable
fun QrImportNavigation(
    viewModel: WordInputViewModel,
    onClose: (Boolean) -> Unit
) {
    // The same controller instance goes to the effect and to the content, so both act on one
    // navigation state.
    val navController = rememberNavController()

    val loading = viewModel.loading.observeAsState()
    val ready = viewModel.ready.observeAsState()
    val added = viewModel.added.observeAsState()

    // The effect restarts when ready or loading changes. It receives the State holders rather than
    // their values, so it reads whatever is current when it runs.
    LaunchedEffect(ready.value, loading.value) {
        QrImportNavigationEffect(navController, loading, ready)()
    }

    // The key starts as null before the LiveData emits, so this effect runs once at first
    // composition and again on each later change of added.
    LaunchedEffect(added.value) {
        QrImportCompleteEffect(onClose, added)()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(0xFFF1F1F1)
    ) {
        QrImportNavigationContent(
            navController = navController,
            onClose = onClose,
            processing = loading,
            viewModel = viewModel
        )()
    }
}

// ===============================
// 文本导入（INPUT）
// ===============================
@Composable
fun WordInputNavigation(
    viewModel: WordInputViewModel,
    defaultDestination: String = "input_screen",
    onClose: (Boolean) -> Unit,
    onStartScanClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val wordList = viewModel.wordList.observeAsState()
    viewModel.groupedWords.observeAsState()
    val loading = viewModel.loading.observeAsState()
    // Delegation with by unwraps the state to a nullable Boolean, which the added == true check
    // below relies on.
    val added by viewModel.added.observeAsState()
    val dataType = viewModel.dataType.observeAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // 本地草稿缓存
    val draftText = remember { mutableStateOf("") }
    // Starts false and survives recomposition through remember, but it resets if this host leaves
    // composition.
    val guideShownState = remember { mutableStateOf(false) }
    val inputText = viewModel.inputText.observeAsState()

    // 监听上传完成
    LaunchedEffect(added) {
        // Only an exact true closes the flow, and it reports true to the caller; null and false
        // are ignored.
        if (added == true) {
            onClose(true)
        }
    }

    // 统一处理系统返回
    BackHandler(onBack = WordInputNavigationBackCallback(defaultDestination, onClose))

    // 监听状态变化
    LaunchedEffect(wordList.value, loading.value) {
        // inputText is not an effect key, so a change to it alone does not rerun this.
        WordInputNavigationEffect(navController, context, inputText, wordList, loading, draftText)()
    }

    // Uses the same background colour as the QR host, so both flows look the same behind their
    // content.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(0xFFF1F1F1)
    ) {
        // The view model's dataType is passed through as favType, and the current context is
        // passed in the activity slot.
        WordInputNavigationContent(
            navController = navController,
            defaultDestination = defaultDestination,
            commitEnable = guideShownState,
            onClose = onClose,
            keyboardController = keyboardController,
            viewModel = viewModel,
            activity = context,
            onStartScanClick = onStartScanClick,
            favType = dataType
        )()
    }
}

/**
 * A thin wrapper that maps screen to defaultDestination and onQrScanStart to onStartScanClick. The
 * other parameters keep their defaults.
 */
@Composable
fun WordInputScreen(
    viewModel: WordInputViewModel,
    screen: String,
    onClose: (Boolean) -> Unit,
    onQrScanStart: () -> Unit
) {
    WordInputNavigation(
        viewModel = viewModel,
        defaultDestination = screen,
        onClose = onClose,
        onStartScanClick = onQrScanStart
    )
}

@Composable
fun InputCommonLoading(){
        // Fills the whole available area and centres the spinner both ways.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = Color(0xFF207CF5)
            )
        }
}

@Composable
fun WordInputScreenContent(
    model: WordInputViewModel,
    onClose: (Boolean) -> Unit
) {
    val inputText = model.inputText.observeAsState()
    val loading = model.loading.observeAsState()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // A null loading, before the LiveData emits, falls through to the input screen, but
    // commit stays disabled until loading is exactly false. [onClose] is told whether commit is
    // allowed after each edit or paste.
    if (loading.value == true) {
        InputCommonLoading()
    } else {
        // Each handler captures the State holders, not their values, so a callback invoked later
        // sees the latest text and loading state.
        WordInputPhaseScreen(
            text = inputText.value,
            onTextChange = WordInputScreenTextChange(model, onClose, inputText, loading),
            onCommitClick = WordInputScreenKeyboardAction(keyboardController, model, context, inputText, loading),
            isEnabled = !inputText.value.isNullOrEmpty() && loading.value == false,
            onPasteBoard = WordInputScreenPasteAction(model, context, onClose, inputText, loading)
        )
    }
}

@Composable
fun WordPreviewScreenContent(
    model: WordInputViewModel
) {
    // These delegated values may be null until the LiveData emits.
    val wordList by model.wordList.observeAsState()
    val groupedWords by model.groupedWords.observeAsState()
    val loading by model.loading.observeAsState()

    // A null grouping becomes an empty map, while wordList and loading are passed on even when
    // null.
    WordPreviewPhaseScreen(
        isProcessing = loading,
        validWords = wordList,
        wordGroups = groupedWords ?: emptyMap(),
        model = model
    )
}
