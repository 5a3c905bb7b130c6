/*
 * Helpers for a Compose ScrollableState. The can-scroll and should-scroll queries ignore their
 * argument and always return true, and scrollDefault fills in the default priority before
 * delegating to scroll.
 */
package welderex.hub;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class ScrollableStateKt {
    public static final boolean canScrollForward(ScrollableState scrollableState) {
        return true;
    }

    public static final boolean canScrollBackward(ScrollableState scrollableState) {
        return true;
    }

    public static final boolean shouldScrollForward(ScrollableState scrollableState) {
        return canScrollForward(scrollableState);
    }

    public static final boolean shouldScrollBackward(ScrollableState scrollableState) {
        return canScrollBackward(scrollableState);
    }

    // Bit 0 of defaultsMask selects the default MutatePriority.
    public static final Object scrollDefault(ScrollableState scrollableState, MutatePriority mutatePriority, Function2 binaryOperation, Continuation continuation, int defaultsMask, Object marker) {
        // A non-null marker means a super call with default arguments, which is rejected here.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        // Example: defaultsMask 1 replaces whatever priority was passed with
        // MutatePriority.Default, while mask 0 keeps the caller's value.
        if ((defaultsMask & 1) != 0) {
            mutatePriority = MutatePriority.Default;
        }
        return scrollableState.scroll(mutatePriority, binaryOperation, continuation);
    }
}
