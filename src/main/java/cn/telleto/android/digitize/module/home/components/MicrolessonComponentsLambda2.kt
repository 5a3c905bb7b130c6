/*
 * Places the page search box inside the given padding, with both its text-change and cancel
 * callbacks set to lambdas that do nothing.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MicrolessonComponentsLambda2(paddingValues: PaddingValues) {
    Box(modifier = Modifier.padding(paddingValues)) {
        pageSearchBox(onSearchTextChanged = {}, onClick = {})
    }
}
