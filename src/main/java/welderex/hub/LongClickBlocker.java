/*
 * Long-click listener that returns true for every long press. This marks the event consumed, so no
 * further long-press handling runs.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity;

import kotlin.reflect.KProperty;

public final class LongClickBlocker implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
