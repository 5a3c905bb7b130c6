/*
 * Renders VocabularyApp inside MaterialTheme for the Compose design-time preview, passing a
 * viewModel() instance and empty lambdas, so both memorize and dictation clicks do nothing.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import welderex.hub.VocabularyApp

@Preview(showBackground = true)
@Composable
internal fun VocabularyAppPreview() {
    MaterialTheme {
        VocabularyApp(
            viewModel = viewModel(),
            onMemorizeClick = {},
            onDictationClick = {}
        )
    }
}
