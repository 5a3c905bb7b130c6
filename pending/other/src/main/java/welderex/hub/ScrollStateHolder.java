/*
 * Bundles a Compose ScrollState with the coroutine scope used alongside it, plus a mutable
 * selected index.
 */
package welderex.hub;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * 滚动状态及其协程作用域的持有者
 */
public class ScrollStateHolder {
    @NotNull
    public final ScrollState scrollState;
    @NotNull
    public final CoroutineScope coroutineScope;
    /**
     * Nullable and not set by the constructor, so it starts as null.
     */
    public Integer selectedIndex;

    public ScrollStateHolder(@NotNull ScrollState scrollState, @NotNull CoroutineScope coroutineScope) {
        this.scrollState = scrollState;
        this.coroutineScope = coroutineScope;
    }
}
