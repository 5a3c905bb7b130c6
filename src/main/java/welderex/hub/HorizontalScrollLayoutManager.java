/*
 * LinearLayoutManager whose horizontal scrolling is switched by a public flag; the flag starts
 * false, so horizontal scrolling stays off until it is set.
 */
package welderex.hub;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HorizontalScrollLayoutManager extends LinearLayoutManager {

    public boolean horizontalScroll;

    @Override
    public final boolean canScrollHorizontally() {
        return this.horizontalScroll;
    }

    public HorizontalScrollLayoutManager(Context context, int n, boolean z) {
        super(context, n, z);
    }
}
