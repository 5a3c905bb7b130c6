/*
 * Adapts a stored target into an androidx Predicate whose test chooses a comparison by kind. The
 * and, or and negate methods pass this wrapper to PredicateSupport for composition.
 */
package welderex.hub;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    /**
     * Selects the test. 0 means ComponentName equality, 1 means PredicateSupport.objectsEqual, and
     * 2 means PredicateSupport.negatedTest on a wrapped Predicate. Any other value calls
     * UriMatcherCompat.a with a UriMatcher.
     */
    public final int kind;
    public final Object target;

    public PredicateWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(final Predicate predicate) {
        return PredicateSupport.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        final int i = kind;
        return PredicateSupport.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(final Predicate predicate) {
        return PredicateSupport.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(final Object o) {
        // Both target and o are cast to the types this kind expects. A mismatched pair, such as
        // kind 0 with a Uri target, throws ClassCastException.
        int i = kind;
        if (i == 0) {
            return ((ComponentName) target).equals((ComponentName) o);
        }
        if (i != 1) {
            if (i != 2) {
                return UriMatcherCompat.a((UriMatcher) target, (Uri) o);
            }
            return PredicateSupport.negatedTest((Predicate) target, o);
        }
        return PredicateSupport.objectsEqual(target, o);
    }
}
