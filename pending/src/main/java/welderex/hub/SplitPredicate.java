/*
 * Window-metrics predicate for split rules. kind picks the cast applied to rule and the
 * EmbeddingAdapter method whose result is returned, with the stored context and the given metrics
 * passed through.
 */
package welderex.hub;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.extensions.core.util.function.Predicate;

/**
 * {@link Predicate} on window metrics that defers to {@link EmbeddingAdapter}: kind 0 checks a
 * {@link SplitPlaceholderRule}, any other kind a {@link SplitPairRule}.
 */
public final class SplitPredicate implements Predicate {

    public final int kind;

    public final SplitRule rule;

    public final Context context;

    public SplitPredicate(SplitRule rule, Context context, int kind) {
        this.kind = kind;
        this.rule = rule;
        this.context = context;
    }

    @Override
    public final boolean test(Object windowMetrics) {
        // rule must be a SplitPlaceholderRule for kind 0 and a SplitPairRule for any other kind,
        // and the argument must be a WindowMetrics; otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return EmbeddingAdapter.b((SplitPlaceholderRule) rule, context,
                        (WindowMetrics) windowMetrics);
            default:
                return EmbeddingAdapter.g((SplitPairRule) rule, context,
                        (WindowMetrics) windowMetrics);
        }
    }
}
