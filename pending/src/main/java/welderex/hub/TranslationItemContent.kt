/*
 * Renders one lazy-list row by looking up the AiTranslationInfo at the given index and passing it,
 * with the click and copy callbacks, to TranslationItem.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welderex.lib.ocr.bean.AiTranslationInfo

/**
 * 配图翻译条目内容, 用于描述配图翻译结果项的内容, 包括点击事件和复制事件等
 *
 * 当用户点击或者复制某个配图翻译结果时, 通过回调通知外部处理
 */
internal class TranslationItemContent(
    private val items: List<AiTranslationInfo>,
    private val onItemClick: (AiTranslationInfo) -> Unit,
    private val onTextCopy: (String) -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val bean = items[index]
        TranslationItem(bean, onItemClick, onTextCopy)
    }
}
