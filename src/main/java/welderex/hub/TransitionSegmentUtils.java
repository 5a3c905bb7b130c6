package welderex.hub;

import androidx.compose.animation.core.Transition;

public abstract class TransitionSegmentUtils {
    public static boolean matchesSegment(Transition.Segment segment, Object initialState, Object targetState) {
        return matchesStates(segment, initialState, targetState);
    }

    /**
     * True only when the segment runs from initialState to targetState exactly; the reverse direction does not
     * match.
     */
    public static boolean matchesStates(Transition.Segment segment, Object initialState, Object targetState) {
        if (NullChecks.areEqual(initialState, segment.getInitialState()) && NullChecks.areEqual(targetState, segment.getTargetState())) {
            return true;
        }
        return false;
    }
}
