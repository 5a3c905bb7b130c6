/*
 * Long-click listener whose type code decides consumption: type 0 returns false, so the long click
 * is not consumed, and any other type returns true and consumes it.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.set.ui.WebShowActivity;

public final class WebShowLongClickListener implements View.OnLongClickListener {
    public final int type;

    public WebShowLongClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                return false;
            default:
                int i = WebShowActivity.DEFAULT_STATE;
                return true;
        }
    }
}
