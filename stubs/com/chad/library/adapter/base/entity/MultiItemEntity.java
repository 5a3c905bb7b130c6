// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base.entity;

/** A list item that names the view type (and so the layout) it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
