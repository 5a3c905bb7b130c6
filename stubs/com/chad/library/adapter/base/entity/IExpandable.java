// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items the adapter inserts after it when expanded and removes when collapsed. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for a top-level group; deeper groups have higher levels. */
    int getLevel();
}
