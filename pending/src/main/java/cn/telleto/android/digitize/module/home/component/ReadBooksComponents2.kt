package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

@Composable
@Preview
fun CategorySectionPreview_WithHeader() {
    // remember keeps one sample instance across recompositions, so CategorySection is not handed a
    // freshly built list each time.
    val sampleCategory = remember {
        ReadTraningBookCategory(
            "文学经典",
            listOf(
                ReadTraningBookCategory.Book("1", "巴黎圣母院"),
                ReadTraningBookCategory.Book("2", "红与黑")
            )
        )
    }
    // MaterialTheme and Surface supply the theme colors, typography and background that
    // CategorySection reads.
    MaterialTheme {
        Surface {
            CategorySection(
                category = sampleCategory,
                onExpandClick = { },
                onBookClick = { },
                showHeader = true,
                addedBookIds = emptySet()
            )
        }
    }
}

@Composable
@Preview
fun CategorySectionPreview_WithoutHeader() {
    val sampleCategory = remember {
        ReadTraningBookCategory(
            "历史人文",
            listOf(
                ReadTraningBookCategory.Book("3", "史记精选"),
                ReadTraningBookCategory.Book("4", "资治通鉴")
            )
        )
    }
    MaterialTheme {
        Surface {
            // Same setup as the header preview except showHeader = false, so both settings can be
            // compared.
            CategorySection(
                category = sampleCategory,
                onExpandClick = { },
                onBookClick = { },
                showHeader = false,
                addedBookIds = emptySet()
            )
        }
    }
}
