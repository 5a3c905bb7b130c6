/*
 * Previews the example-sentence card layout. It passes eleven test sentences to
 * AppCardViewRestPreview along with a view model set to one UI style. The list mixes English-first
 * entries with entries marked by isCn, and its numbering restarts after the seventh entry. The
 * show-more button is turned off, and the non-classic layout is chosen with the neutral theme.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * AppWordItemCard 独立预览 - 查看句例
 */
@Preview(name = "AppWordItemCard-查看句例-行级1", showBackground = true)
@Composable
fun AppWordItemCardPreview_CKJL() {
    // 使用 AppCardViewRestPreview 展示查看句例的第一种布局（全部展示）
    val modelDataList = listOf(
        createTestWordModel(title = "1.I am happy", desc = "我很高兴"),
        createTestWordModel(title = "2.I am very happy", desc = "我非常高兴"),
        createTestWordModel(title = "3.I am very very happy", desc = "我特别特别高兴"),
        createTestWordModel(title = "4.我很高兴".isCn(), desc = "I am happy."),
        createTestWordModel(title = "5.我很高兴(cn)".isCn(), desc = "I am happy(en)."),
        createTestWordModel(title = "6.我很高兴(cn)".isCn(), desc = "I am happy(en)."),
        createTestWordModel(title = "7.我很高兴(cn)".isCn(), desc = "I am happy(en)."),
        createTestWordModel(title = "1.I am happy2", desc = "我很高兴"),
        createTestWordModel(title = "2.I am very happy2", desc = "我非常高兴"),
        createTestWordModel(title = "3.I am very very happy2", desc = "我特别特别高兴"),
        createTestWordModel(title = "4.我很高兴(cn)2".isCn(), desc = "I am happy(en)."),
    )
    
    // remember keeps one BaseViewModel across recompositions, so the UI style set in apply is not
    // reset on each redraw.
    val vm = remember {
        BaseViewModel(null).apply {
            setUiStyleMode(UserSettings.UI_STYLE_SI)
        }
    }
    
    // An empty desc and an itUwid of 0 are fixed test values, while the sentences come only from
    // modelDataList.
    AppCardViewRestPreview(
        desc = "",
        wordName = "Sample",
        isShowMore = false,  // 关闭显示更多按钮
        itUwid = 0,
        modelDataList = modelDataList,
        pageTitle = "hello",
        viewModel = vm,
        isClassicStyleUI = false,  // 第一种布局
        themeMode = SegmentThemeMode.NEUTRAL
    )
}
