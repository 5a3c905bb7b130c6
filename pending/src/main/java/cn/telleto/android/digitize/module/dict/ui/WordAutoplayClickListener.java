/*
 * Sends a click to one of three helpers on the autoplay screen, chosen by type: 0 runs a, 1 runs
 * b, and any other value runs c. Each helper is given the activity and the clicked view.
 */
package cn.telleto.android.digitize.module.dict.ui;

import android.view.View;

public final class WordAutoplayClickListener implements View.OnClickListener {
    public final int type;
    public final WordAutoplayActivity activity;
    
    @Override
    public final void onClick(@org.jetbrains.annotations.Nullable()
    View p0) {
        switch (type) {
            case 0:
                WordAutoplayActivity$initView$1$1.a(activity, p0);
                return;
            case 1:
                WordAutoplayActivity$initView$1$1.b(activity, p0);
                return;
            default:
                WordAutoplayActivity$initView$1$1.c(activity, p0);
                return;
        }
    }
    
    /**
     * The activity comes first and the type second, the reverse of the order DialogClickListener
     * takes.
     */
    public WordAutoplayClickListener(@org.jetbrains.annotations.NotNull()
    WordAutoplayActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
}
