package welderex.hub

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * 单词输入导航中 composable() 的内容 Lambda
 * 匹配 NavHost composable() 的 Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> 签名
 */
internal class WordInputNavContent(
    private val viewModel: WordInputViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        WordInputContent(viewModel, composer, 8)
    }
}
