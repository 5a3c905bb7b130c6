/*
 * Collects four composable lambdas under one object, each read from the instance held by its own
 * holder object.
 */
package welderex.hub

import androidx.compose.runtime.Composable

object ReadBooksComposables {
    val emptyComposable: @Composable () -> Unit = ReadBooksEmptyLambda.instance
    val editIconComposable: @Composable () -> Unit = TranslateEditIcon.instance
    val settingIconComposable: @Composable () -> Unit = SettingIconLambda.instance

    val counterComposable: @Composable () -> Unit = CounterLambda.instance
}
