/*
 * Holds a final reference to one ListenStartSplitActivity.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity;

public final class ListenStartSplitRef {
    public final ListenStartSplitActivity activity;

    public ListenStartSplitRef(ListenStartSplitActivity activity) {
        this.activity = activity;
    }
}
