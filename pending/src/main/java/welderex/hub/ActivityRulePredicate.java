/*
 * Adapts an ActivityRule to the window extensions Predicate interface: depending on mode, test
 * casts the object to an Activity or to an Intent and passes it with the rule to an
 * EmbeddingAdapter method.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.extensions.core.util.function.Predicate;

public final class ActivityRulePredicate implements Predicate {

    public final int mode;

    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, int mode) {
        this.mode = mode;
        this.rule = activityRule;
    }

    @Override
    public final boolean test(Object obj) {
        // Mode 0 treats the object as an Activity and any other mode as an Intent; an object of
        // the other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return EmbeddingAdapter.f(this.rule, (Activity) obj);
            default:
                return EmbeddingAdapter.c(this.rule, (Intent) obj);
        }
    }
}
