/*
 * Flips the expanded flag of one group item when its header is tapped and has the adapter rebind
 * every row, so that the group's children appear or vanish.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.pojo.BaseExpandableItem;

/** Header row click of ExpandableItemAdapter: opens or closes the group and redraws the list. */
public final class HeaderExpandToggleListener implements View.OnClickListener {

    public final BaseExpandableItem target;
    public final ExpandableItemAdapter adapter;

    public HeaderExpandToggleListener(BaseExpandableItem target, ExpandableItemAdapter adapter) {
        this.target = target;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        BaseExpandableItem target2 = this.target;
        ExpandableItemAdapter adapter = this.adapter;
        // The flag changes before the notify so the rebind already sees the new state.
        target2.setExpanded(!target2.isExpanded());
        adapter.notifyDataSetChanged();
    }
}
