/*
 * Span function for a lazy grid that makes each item it is applied to span two columns.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Grid 跨度
 */
internal object MyModulesTabGridSpan {
    operator fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
