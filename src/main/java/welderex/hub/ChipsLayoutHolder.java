/*
 * Holds a public, mutable ChipsLayoutManager reference that is null until assigned.
 */
package welderex.hub;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class ChipsLayoutHolder {
    public ChipsLayoutManager layoutManager;
}
