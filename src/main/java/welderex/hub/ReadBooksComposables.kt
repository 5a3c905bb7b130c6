package welderex.hub

import androidx.compose.runtime.Composable

object ReadBooksComposables {
    val emptyComposable: @Composable () -> Unit = ReadBooksEmptyLambda.instance
    val editIconComposable: @Composable () -> Unit = EditIconLambda.instance
    val settingIconComposable: @Composable () -> Unit = SettingIconLambda.instance

    val counterComposable: @Composable () -> Unit = CounterLambda.instance
}
