/*
 * Routes a long press by the kind fixed at construction: 0 goes to consumeLongClick, any other
 * value goes to rejectLongClick, and that handler's boolean is returned as the consumed flag.
 */
package cn.telleto.android.digitize.module.oxford.ui;

import android.view.View;

public final class DiscriminationLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public DiscriminationLongClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View shot) {
        switch (this.kind) {
            case 0:
                return DiscriminationWebActivity$handlerIntent$1$1.consumeLongClick(shot);
            default:
                return DiscriminationWebActivity$handlerIntent$1$1$1$2$1.rejectLongClick(shot);
        }
    }
}
