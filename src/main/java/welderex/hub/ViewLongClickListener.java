/*
 * Long-click listener that consumes every long click: both kinds only read a static $stable field
 * and return true, telling Android the click was handled.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.DetailExplainDetailFragment;

import com.welderex.policy.ui.AppWebShowActivity;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ViewLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Kind 0 reads from DetailExplainDetailFragment, any other kind from AppWebShowActivity;
        // the result is true either way.
        switch (kind) {
            case 0:
                int i = DetailExplainDetailFragment.$stable;
                return true;
            default:
                int i2 = AppWebShowActivity.$stable;
                return true;
        }
    }
}
