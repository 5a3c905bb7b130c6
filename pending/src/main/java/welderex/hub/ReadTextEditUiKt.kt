/*
 * Shows a translation input screen whose text field starts from the repository's saved input and
 * grows with recognized voice text, with a voice panel pinned beneath it. Each new voice result is
 * appended to the field unless the combined length would reach 8000 characters, in which case a
 * toast is shown instead. The action button saves the input and then translates the field's
 * current value, while the close button clears the repository and navigates back.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ClickableViewAccessibility")
@Composable
fun ReadTextEditUI(viewModel: TranslateRepository, voiceInputListener: (isRelease: Boolean, motionEvent: MotionEvent?) -> Unit, aiTranslationCallback: AiTranslationCallback? = null, navHostController: NavHostController) {
    // A context that is not an Activity yields null here, so the toast text and the activity
    // passed to translate are null as well.
    val activity = LocalContext.current as? Activity
    // Remembered without a key, so the repository input is read only on first composition and
    // later changes do not reset the field.
    val textFieldState = remember {
        mutableStateOf(TextFieldValue(text = viewModel.inputContentFlow.value ?: ""))
    }
    val voice = remember { viewModel.voiceContentFlow }
    // Recognized voice text is only appended while the combined length stays below the limit
    if ((textFieldState.value.text.length + (voice.value?.length ?: 0)) < 8000) {
        // Keyed on the voice text, so the effect restarts only for a new result; e.g. field "hi"
        // plus voice "there" becomes "hi there" with all 8 characters selected.
        LaunchedEffect(voice.value) {
            if (!voice.value.isNullOrEmpty()) {
                if (voice.value != textFieldState.value.text) {
                    val cur = textFieldState.value.text + " " + voice.value
                    textFieldState.value = TextFieldValue(text = cur, selection = TextRange(0, cur.length))
                }
            }
        }
    } else {
        // Runs during composition, so the toast repeats on every recomposition while the sum stays
        // at or above 8000, e.g. 7995 typed plus 5 voice characters.
        WelderexAppUiApi.showToast(activity?.getString(R.string.input_toolong_alert))
    }
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = { TITLE() }, navigationIcon = { BACK_ICON(navHostController, viewModel, activity) }, actions = { HISTORY_ICON(navHostController) }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent))
    }, containerColor = PageBackgroundColor) {
        Box(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            Column {
                // The 80.dp bottom padding matches the voice panel's height so the panel does not
                // cover the editor.
                InputEditPanel(modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 80.dp), showSlashBtn = true, fieldState = textFieldState.value, onActionBtnClick = {
                    viewModel.saveInputContent()
                    viewModel.translate(activity = activity, text = textFieldState.value)
                }, onCloseBtnClick = { viewModel.clickClear(); navHostController.navigateUp() }, onInputBoxChange = { aiTranslationCallback?.onInputChanged(it, shouldClear = false) }, navHostController = navHostController)
            }
            // 将AndroidView移到底部固定位置
            AndroidView(
                factory = { voicePanelInput(voiceInputListener) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
