/*
 * Draws SectionTitle with the stored title whenever this object is invoked as a composable.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import welderex.hub.SectionTitle

/**
 * 区块标题
 */
class SectionTitleLambda(
    private val title: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionTitle(title = title)
    }
}
