/*
 * Creates two kinds of LayoutHelper that share the layoutManager field. Each one receives whatever
 * that field holds at call time, which is null if it was never set.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerFactory implements LayoutHelperFactory {
    public RecyclerView.LayoutManager layoutManager;


    @Override
    public final LayoutHelper createFirst() {
        return new FirstLayoutHelper(layoutManager);
    }

    @Override
    public final LayoutHelper createSecond() {
        return new SecondLayoutHelper(layoutManager);
    }
}
