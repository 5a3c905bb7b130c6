package welderex.hub;

import androidx.compose.animation.core.Transition;

public abstract class TransitionSegmentUtils {
    public static boolean matchesSegment(Transition.Segment segment, Object obj, Object obj2) {
        return matchesStates(segment, obj, obj2);
    }

    /**
     * True only when the segment runs from obj to obj2 exactly; the reverse direction does not
     * match.
     */
    public static boolean matchesStates(Transition.Segment segment, Object obj, Object obj2) {
        if (NullChecks.areEqual(obj, segment.getInitialState()) && NullChecks.areEqual(obj2, segment.getTargetState())) {
            return true;
        }
        return false;
    }
}
