/*
 * Routes a clicked overlay view to the overlay handler of the web activity that owns it, with the
 * handler chosen by the type given at construction.
 */
package cn.telleto.android.digitize.module.sceneimage.ui;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;

public final class WebDialogClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public WebDialogClickListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 needs an AppendixWebActivity and every other value a DiscriminationWebActivity; a
        // mismatched activity fails the cast with ClassCastException.
        switch (this.type) {
            case 0:
                AppendixWebActivity$onWebDialogShow$1.onOverlayClick((AppendixWebActivity) this.activity, view);
                return;
            default:
                DiscriminationWebActivity$onWebDialogShow$1.onOverlayClick((DiscriminationWebActivity) this.activity, view);
                return;
        }
    }
}
