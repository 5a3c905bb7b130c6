/*
 * Adapts a SplitPlaceholderRule to the window extensions Predicate interface, with one class
 * covering two input types chosen by the int code. Code 0 treats the tested object as an Activity
 * and any other code treats it as an Intent. Both delegate to EmbeddingAdapter with the stored
 * rule.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPlaceholderPredicate implements Predicate {

    public final int type;

    public final SplitPlaceholderRule rule;

    public SplitPlaceholderPredicate(SplitPlaceholderRule splitPlaceholderRule, int i) {
        this.type = i;
        this.rule = splitPlaceholderRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        // The cast throws ClassCastException if the object does not match the type for this code.
        switch (this.type) {
            case 0:
                return EmbeddingAdapter.d(this.rule, (Activity) obj);
            default:
                return EmbeddingAdapter.i(this.rule, (Intent) obj);
        }
    }
}
