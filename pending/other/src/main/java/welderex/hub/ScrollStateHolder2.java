/*
 * Holds a Compose ScrollState with the CoroutineScope it was given, both required non-null, plus a
 * mutable lastTarget that starts as null.
 */
package welderex.hub;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;

/**
 * 滚动状态的持有者类。
 */
public final class ScrollStateHolder2 {

    public final ScrollState scrollState;
    public final CoroutineScope coroutineScope;

    public Integer lastTarget;

    public ScrollStateHolder2(ScrollState scrollState, CoroutineScope coroutineScope) {
        NullChecks.checkParameterNotNull(scrollState, "scrollState");
        NullChecks.checkParameterNotNull(coroutineScope, "coroutineScope");
        this.scrollState = scrollState;
        this.coroutineScope = coroutineScope;
    }
}
